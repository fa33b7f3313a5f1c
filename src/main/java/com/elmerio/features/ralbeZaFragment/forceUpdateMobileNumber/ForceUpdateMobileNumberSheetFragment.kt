/*
 * A bottom sheet where the user changes the account's mobile number and confirms it with a code.
 * The submit button stays disabled until the phone field is valid. When the view model has sent a
 * code it emits ResetPin, and this sheet answers by showing the pin view. A successful code check
 * emits NavigateBack, which closes the sheet through the nav controller, and loading state reaches
 * the submit button as ButtonAction.
 */
package com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels

import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.ElmerioBaseDraggableDialogFragment
import com.elmerio.models.LanguageWords

import actions.NavigateBack
import actions.ResetPin
import app.network.ButtonAction
import common.DialogShowListener
import app.network.FragmentAction
import app.databinding.SheetFragmentForceUpdateMobileBinding
import utils.hideKeyboard
import app.ui.click.MultiClickListener
import app.ui.listeners.MultiCaseTextWatcher

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import androidx.navigation.fragment.NavHostFragment

import androidx.viewbinding.ViewBinding

@AndroidEntryPoint
class ForceUpdateMobileNumberSheetFragment : Hilt_ForceUpdateMobileNumberSheetFragment<SheetFragmentForceUpdateMobileBinding, ForceUpdateMobileNumberViewModel>() {

    /**
     * Renamed on the JVM because the property's default getter, getViewModel, would clash with the
     * overridden getViewModel method below.
     */
    @get:JvmName("viewModelInstance")
    val viewModel by viewModels<ForceUpdateMobileNumberViewModel>()

    /** The same view model, for the listeners that send the new number. */
    val viewModelLazy = viewModels<ForceUpdateMobileNumberViewModel>()

    @Inject
    lateinit var languageWords: LanguageWords

    override fun getViewModel(): ForceUpdateMobileNumberViewModel = viewModel

    override fun onFirstViewCreated() {
        dialog?.setOnShowListener(DialogShowListener(1, false))

        binding?.run {
            // Runs again after each edit, so the button follows the field's validity as the user
            // types.
            phoneInput.doAfterTextChanged = {
                submitButton.isEnabled = phoneInput.isValid()
            }
            pinView.doAfterTextChanged {
                // Close the keyboard once every pin cell is filled
                if (it?.length == pinView.itemCount) {
                    pinView.hideKeyboard()
                }
            }
            // Four typed digits confirm the new number with that code.
            pinView.addTextChangedListener(MultiCaseTextWatcher(2, this, this@ForceUpdateMobileNumberSheetFragment))
            submitButton.setOnClickListener {
                // Hides the keyboard on submit even when the pin was not fully typed, then sends a
                // code to a valid new number.
                pinView.hideKeyboard()
                // A new listener is built on each tap and is handed the tapped view.
                MultiClickListener(6, this, this@ForceUpdateMobileNumberSheetFragment).onClick(it)
            }
        }
    }

    override fun handleAction(action: FragmentAction) {
        when (action) {
            is ButtonAction -> {
                // With no binding or phone field, the second argument falls back to false.
                binding?.submitButton?.setLoading(action.isLoading, binding?.phoneInput?.isValid() ?: false)
            }

            is ResetPin -> {
                // Reached after a code has been sent: it makes the pin cells visible and closes
                // any open keyboard.
                binding?.pinView?.isVisible = true
                binding?.pinView?.hideKeyboard()
            }

            is NavigateBack -> {
                NavHostFragment.findNavController(this).navigateUp()
            }
        }
    }

    /**
     * Reads the injected languageWords, so injection must be done before the view is inflated, or
     * the lateinit access throws.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding = SheetFragmentForceUpdateMobileBinding.inflate(inflater, container, false).apply {
        this.languageWords = this@ForceUpdateMobileNumberSheetFragment.languageWords
    }
}
