/*
 * Handles the code-entry step of sign-in: the user may resend the code through a channel, types
 * the code and submits, and the view model's actions drive the screen. Which resend channels show
 * depends on whether the AuthModel argument is for mobile or email. ResendAction restarts the
 * cooldown and ButtonAction toggles the submit spinner. LoginAction either saves the login and
 * closes, or sends a new customer on to registration with the same AuthModel.
 */
package com.elmerio.features.authentication.verification

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import data.storage.UserSession
import com.badrsystems.lahmetak.R
import com.elmerio.models.AuthModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoginModel
import dagger.hilt.android.AndroidEntryPoint
import app.network.ButtonAction
import app.network.FragmentAction
import app.ui.click.MultiClickListener
import extensions.setOnClick
import utils.LayoutUtils
import app.databinding.PinVerificationBinding
import app.setup.analytics.Analytics
import utils.ShapeFactory
import jh.FragmentEvents
import javax.inject.Inject
import app.listeners.LoginAction
import app.listeners.NavigateBackAction
import app.listeners.ResendAction
import ye.SearchDebounceTimer

@AndroidEntryPoint
class VerificationFragment : Hilt_VerificationFragment<PinVerificationBinding, VerificationViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userShared: UserSession

    /**
     * requireArguments throws if the fragment has no arguments, and a missing "auth_model" makes
     * the cast throw, both on first use.
     */
    val authModel by lazy {
        requireArguments().getSerializable("auth_model") as AuthModel
    }

    /** The "is_update" argument: this code confirms a changed contact of the signed-in user. */
    val verificationFlag: Boolean by lazy { app.lambdas.FragmentAction(this, 1).invoke() as Boolean }

    override val viewModel: VerificationViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PinVerificationBinding {
        val binding = PinVerificationBinding.inflate(inflater, container, false).apply {
            languageWords = this@VerificationFragment.languageWords
        }

        return binding
    }

    /**
     * Paints the resend buttons in the inactive border color and starts a timer given the
     * "resend_after" word. It runs when the view is first created and again after each successful
     * resend.
     */
    fun startResendTimer() {
        applyTabColors(false)
        SearchDebounceTimer(this, languageWords.blocks.header["resend_after"]).start()
    }

    override fun onFirstViewCreated() {
        val binding = binding ?: return
        startResendTimer()

        //Resend
        binding.secondTextView.run {
            // Email sign-ins get only the email resend button, and mobile sign-ins get the mobile
            // and WhatsApp buttons instead, so exactly one group is visible.
            isVisible = authModel.authType != AuthModel.TabType.Mobile
            setOnClick {
                viewModel.resendCode(authModel, AuthModel.ResendCodeType.Email)
            }
        }
        binding.firstTextView.run {
            isVisible = authModel.authType == AuthModel.TabType.Mobile
            setOnClick {
                viewModel.resendCode(authModel, AuthModel.ResendCodeType.Mobile)
            }
        }
        binding.thirdTextView.run {
            isVisible = authModel.authType == AuthModel.TabType.Mobile
            setOnClick {
                viewModel.resendCode(authModel, AuthModel.ResendCodeType.Whatsapp)
            }
        }

        //Pin
        binding.pinView.doAfterTextChanged {
            // Submit is enabled only at exactly four characters, so three or five leave it
            // disabled.
            binding.submitButton.isEnabled = binding.pinView.length() == 4
        }

        //Submit
        binding.submitButton.setOnClickListener(MultiClickListener(4, binding, this))
    }

    /**
     * Builds one drawable with a 4 dp corner radius and a 1.5 dp stroke and sets it as the
     * background of all three resend views. isActive picks the selected tab color, otherwise the
     * lighter border color is used.
     */
    fun applyTabColors(isActive: Boolean) {
        val binding = binding ?: return
        val color = if (isActive)
            LayoutUtils.selectedTabColor()
        else
            LayoutUtils.getColor(R.color.lighter_border3, binding.root)
        val radius = LayoutUtils.dpToPx(4f)
        val strokeWidth = LayoutUtils.dpToPxInt(1.5f)

        val drawable = ShapeFactory.createDrawable(Color.TRANSPARENT, strokeWidth, color, radius)

        binding.secondTextView.run {
            setTitleColor(color)
            setIconColor(color)
            background = drawable
        }

        binding.firstTextView.run {
            setTitleColor(color)
            setIconColor(color)
            background = drawable
        }

        binding.thirdTextView.run {
            setTitleColor(color)
            setIconColor(color)
            background = drawable
        }
    }

    override fun handleAction(action: FragmentAction) {
        when (action) {
            is ButtonAction -> {
                // The second argument passes whether the code field still holds four characters,
                // matching the text-change rule for enabling submit.
                binding?.submitButton?.setLoading(action.isLoading, binding?.pinView?.length() == 4)
            }

            is ResendAction -> {
                startResendTimer()
            }

            is NavigateBackAction -> {
                findNavController().navigateUp()
            }

            is LoginAction -> {
                // The analytics user id is the mobile number for mobile sign-ins and the email
                // otherwise.
                if (authModel.authType == AuthModel.TabType.Mobile) {
                    Analytics.logEvent("login_mobile")
                    Analytics.firebaseAnalytics.setUserId(authModel.mobile)
                } else {
                    Analytics.logEvent("login_email")
                    Analytics.firebaseAnalytics.setUserId(authModel.email)
                }

                // A new customer is not saved here: registration receives the same AuthModel and
                // its view model saves the login. Any other case saves here and closes.
                if (action.loginModel.case == LoginModel.Case.NewCustomer) {
                    Analytics.logEvent("register_new")
                    navigateTo(R.id.action_verificationFragment_to_registerNewUserFragment, bundleOf(
                        "arg_title" to languageWords.common.titles["registration"],
                        "auth_model" to authModel
                    ))
                } else {
                    userShared.saveLoginModel(action.loginModel)
                    Analytics.logEvent("login")
                    sendAction(FragmentEvents.CLOSE, false)
                }
            }
        }
    }
}
