/*
 * Builds the sign-in form. It adds mobile and e-mail tabs, shows a social sign-in button for each
 * provider that the settings list, and shows the credentials button only when sign-in is forced.
 * The login button is put into its loading state and the click is handed to MultiClickListener.
 * LoginViewModel.login then sends the result back through handleAction: ButtonAction(true) while
 * loading, VerificationRequired once the code is sent, and ButtonAction(false) when it completes.
 * VerificationRequired opens the verification screen.
 */
package com.elmerio.features.authentication.login

import app.network.ButtonAction
import app.network.FragmentAction
import app.ui.click.MultiClickListener
import app.network.TitleAction
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.badrsystems.lahmetak.R
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.views.widgets.ElmerioTextView
import app.databinding.LoginBinding
import app.di.LayoutSize
import extensions.setIconUtilselOnClickListener
import javax.inject.Inject
import loginActions.AuthByCredentialsClick
import loginActions.ProviderLoginClick
import loginActions.TabSelectedListener
import loginActions.VerificationRequired
import helpers.IconUtils.verificationBundle as createVerificationArgs
import extensions.createLayoutParams
import utils.LayoutUtils.getColorCompat
import app.ui.setFontWeight
import utils.toPx

class LoginFragment : Hilt_LoginFragment<LoginBinding, LoginViewModel>() {

    /**
     * The delegate is kept in its own property and viewModel delegates to it, so both give the
     * same LoginViewModel instance.
     */
    val viewModelLazy = viewModels<LoginViewModel>()

    override val viewModel: LoginViewModel by viewModelLazy

    @Inject
    lateinit var appData: AppData

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var appSetting: AppSetting

    /**
     * Starts as true before any tab is chosen; isEmailLogin reads its inverse.
     */
    var isMobileSelected = true

    /** Whether the e-mail tab is the selected one (the login reads the e-mail input). */
    val isEmailLogin: Boolean get() = !isMobileSelected

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoginBinding {
        val binding = LoginBinding.inflate(inflater, container, false)
        binding.languageWords = languageWords
        return binding
    }

    override fun setupViews() {
        binding?.apply {
            logo.setImageResource(R.mipmap.ic_store_logo)

            binding?.tlLogin?.apply {
                addOnTabSelectedListener(TabSelectedListener(this@LoginFragment, this))

                // The tab tag tells whether the tab is the mobile one
                if (appData.isAllowAuthViaMobile == true && appSetting.auth?.mobileAllowed == true) {
                    addTab(
                        newTab().apply {
                            tag = true
                            customView = createTabText(
                                context,
                                this@LoginFragment.languageWords.common.elements["mobile"],
                            )
                        },
                    )
                }
                addTab(
                    newTab().apply {
                        tag = false
                        customView = createTabText(
                            context,
                            this@LoginFragment.languageWords.common.elements["email"],
                        )
                    },
                )
            }

            // The social row is hidden when the provider list is null or empty.
            binding?.llLoginSocialMedia?.visibility =
                if (appSetting.providers.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Each provider button becomes visible only if the list holds that exact lowercase
            // name. The matched name is sent in ProviderLoginClick, for example "apple" gives
            // ProviderLoginClick("apple").
            appSetting.providers?.firstOrNull { provider ->
                provider == "apple"
            }?.let { provider ->
                binding?.btnLoginWithApple?.apply {
                    visibility = View.VISIBLE
                    setIconUtilselOnClickListener { sendAction(ProviderLoginClick(provider), false) }
                }
            }

            appSetting.providers?.firstOrNull { provider ->
                provider == "google"
            }?.let { provider ->
                binding?.btnLoginWithGoogle?.apply {
                    visibility = View.VISIBLE
                    setIconUtilselOnClickListener { sendAction(ProviderLoginClick(provider), false) }
                }
            }

            appSetting.providers?.firstOrNull { provider ->
                provider == "facebook"
            }?.let { provider ->
                binding?.btnLoginWithFacebook?.apply {
                    visibility = View.VISIBLE
                    setIconUtilselOnClickListener { sendAction(ProviderLoginClick(provider), false) }
                }
            }

            tvAccountProvide.apply {
                visibility =
                    if ("".isNotEmpty() && appSetting.isFeedbackReportingEnabled == true) View.VISIBLE else View.GONE
                text = Html.fromHtml(
                    "${
                        this@LoginFragment.languageWords.mobileApp.strings["accept_terms_conditions"]
                    }${
                        this@LoginFragment.languageWords.mobileApp.strings["privacy_policy"]
                    }",
                    Html.FROM_HTML_MODE_LEGACY,
                )
                // Each tap flips the selected state, so two taps return it to where it started.
                setIconUtilselOnClickListener {
                    isSelected = !isSelected
                }
            }

            // Any text change in either input enables the login button again.
            phoneInput.doAfterTextChanged = {
                btnLogin.isEnabled = true
            }

            emailInput.doAfterTextChanged = {
                btnLogin.isEnabled = true
            }

            btnLoginWithAuthCredentials.apply {
                // The button shows only when auth.forced is true; a missing auth or a null flag
                // hides it.
                visibility = if (appSetting.auth?.forced == true) View.VISIBLE else View.GONE
                setIconUtilselOnClickListener {
                    sendAction(AuthByCredentialsClick(), false)
                }
            }

            // The loading state is set through handleAction before the click reaches
            // MultiClickListener, so the button shows loading from the first tap.
            btnLogin.setOnClickListener {
                handleAction(ButtonAction(true))
                MultiClickListener(3, this@LoginFragment, this).onClick(it)
            }
        }
    }

    /**
     * super runs first so the base class can also handle the action. ButtonAction sets the login
     * button's loading state. VerificationRequired builds the verification arguments from the sent
     * AuthModel with the "activation" title.
     */
    override fun handleAction(action: FragmentAction) {
        super.handleAction(action)
        when (action) {
            is ButtonAction -> {
                binding?.btnLogin?.setLoading(action.isLoading, true)
            }

            is VerificationRequired -> {
                val headerTitle = languageWords.mobileApp.strings["activation"]
                navigateTo(
                    R.id.action_loginFragment_to_verificationFragment,
                    createVerificationArgs(action.data, false, headerTitle),
                )
            }
        }
    }

    /**
     * The title is sent on every start, so it is set again when the user returns to this screen.
     */
    override fun onStart() {
        super.onStart()
        sendAction(TitleAction(languageWords.blocks.header["login"]), false)
    }

    /**
     * Builds a tab label with a generated id that fills the tab. The text is kept to one centred
     * line ending in an ellipsis, with 8 converted to pixels as padding on all four sides.
     */
    fun createTabText(context: Context, text: String?) =
        ElmerioTextView(context, null).apply {
            id = View.generateViewId()
            setText(text)
            gravity = Gravity.CENTER
            includeFontPadding = false
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
            setTextColor(getColorCompat(R.color.gray_A1, this))
            8f.toPx().let { setPadding(it, it, it, it) }
            setFontWeight(1)
            layoutParams = createLayoutParams(
                LayoutSize.FILL,
                LayoutSize.FILL,
            )
        }
}
