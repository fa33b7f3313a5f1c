/*
 * Collects the first and last name of a customer who reached registration after verifying one
 * contact, plus the other contact if it is still unknown. The verified AuthModel arrives as an
 * argument, and the field for the contact type already used is hidden. Submit copies the visible
 * field values into that model and calls the view model, whose ButtonAction and CloseAction come
 * back through handleAction.
 */
package com.elmerio.features.authentication.registerNewUser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.elmerio.models.AppSetting
import com.elmerio.models.AuthModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.network.ButtonAction
import app.network.FragmentAction
import app.databinding.RegisterNewUserBinding
import jh.FragmentEvents
import javax.inject.Inject
import mh.CloseAction

@AndroidEntryPoint
class RegisterNewUserFragment : Hilt_RegisterNewUserFragment<RegisterNewUserBinding, RegisterNewUserViewModel>() {

    @Inject
    lateinit var settings: AppSetting

    @Inject
    lateinit var languageWords: LanguageWords

    private val authModel by lazy {
        // A missing "auth_model" argument makes the cast throw on first use in onFirstViewCreated.
        arguments?.getSerializable("auth_model") as AuthModel
    }

    override val viewModel: RegisterNewUserViewModel by viewModels()

    override fun handleAction(action: FragmentAction) {
        when (action) {
            is ButtonAction -> {
                // Mirrors the registration request's loading state on the submit button; the
                // second argument is always true here.
                binding?.submitButton?.setLoading(action.isLoading, true)
            }
            is CloseAction -> {
                sendAction(FragmentEvents.CLOSE, false)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RegisterNewUserBinding {
        val binding = RegisterNewUserBinding.inflate(inflater, container, false).apply {
            languageWords = this@RegisterNewUserFragment.languageWords
        }

        return binding
    }

    override fun onFirstViewCreated() {
        //Without mobile
        binding?.tvAuthMobile?.isVisible = authModel.authType != AuthModel.TabType.Mobile

        //Without email
        binding?.tvAuthEmail?.apply {
            isVisible = authModel.authType != AuthModel.TabType.Email
            // The hint gains the "optional" word unless the settings require email; a null auth
            // section counts as not required.
            hint = "your@email.com" + (if (settings.auth?.emailRequired == true) "" else languageWords.common.elements["optional"])
        }

        //Submit
        binding?.submitButton?.setOnClickListener {
            // Reads the current binding at click time and does nothing once the view is gone.
            val binding = binding ?: return@setOnClickListener
            // The contact field the sign-in did not use is sent with the names.
            val newUser = authModel.copy(
                mobile = if (binding.tvAuthMobile.isVisible) binding.tvAuthMobile.fullMobileNo else authModel.mobile,
                countryCode = if (binding.tvAuthMobile.isVisible) binding.tvAuthMobile.countryIso else authModel.countryCode,
                email = if (binding.tvAuthEmail.isVisible) binding.tvAuthEmail.text.toString() else authModel.email
            )
            viewModel.register(newUser, binding.etFirstName.text.toString(), binding.etLastName.text.toString())
        }
    }
}
