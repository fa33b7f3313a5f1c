/*
 * Shows either the e-mail or the phone-number editing section, chosen by the boolean "isEmail"
 * argument, and hands taps on the verification button to a SocialMediaClickListener. setupViews
 * records the choice in authModel.authType and toggles the two containers. handleAction then
 * reacts to incoming actions: a ButtonAction drives the button's loading state, and a
 * NavigationEvent opens the verification screen with a bundle holding the event's value and the
 * localized "activation" title.
 */
package com.elmerio.features.store.updateUserInfo

import app.network.ButtonAction
import app.network.FragmentAction
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.badrsystems.lahmetak.R
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.authentication.verification.VerificationViewModel
import com.elmerio.models.AuthModel
import com.elmerio.models.LanguageWords
import app.databinding.FragmentUpdateUserInfoBinding
import events.NavigationEvent
import helpers.IconUtils
import javax.inject.Inject
import app.viewClickListeners.SocialMediaClickListener

class UpdateUserInfoFragment :
    Hilt_UpdateUserInfoFragment<FragmentUpdateUserInfoBinding, VerificationViewModel>() {

    // Whether the screen edits the e-mail (true) or the phone number (false)
    private val isEmailAuth by lazy {
        arguments?.getBoolean("isEmail") ?: false
    }

    override val viewModel: VerificationViewModel by viewModels()

    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * Only authType is set here, in setupViews, to match whichever section is visible.
     */
    var authModel = AuthModel()

    override fun handleAction(action: FragmentAction) {
        when (action) {
            is ButtonAction -> {
                binding?.verificationButton?.setLoading(action.isLoading, true)
            }

            is NavigationEvent -> {
                val title = languageWords.mobileApp.strings["activation"]
                navigateTo(
                    R.id.action_updateUserInfoFragment_navSettings_to_verificationFragment,
                    IconUtils.verificationBundle(action.value, true, title)
                )
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUpdateUserInfoBinding {
        return FragmentUpdateUserInfoBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            // The layout's language variable is set before the binding is returned, so bound views
            // can read localized words.
            language = languageWords
        }
    }

    override fun setupViews() {
        binding?.apply {
            verificationButton.setOnClickListener(
                SocialMediaClickListener(
                    6,
                    this@UpdateUserInfoFragment,
                    this
                )
            )
            // After this branch exactly one of the two containers is visible.
            if (isEmailAuth) {
                authModel.authType = AuthModel.TabType.Email
                changeEmailContainer.visibility = View.VISIBLE
                changePhoneNoContainer.visibility = View.GONE
            } else {
                authModel.authType = AuthModel.TabType.Mobile
                changePhoneNoContainer.visibility = View.VISIBLE
                changeEmailContainer.visibility = View.GONE
            }
        }
    }

}
