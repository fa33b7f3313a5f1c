/*
 * A dismissible bottom sheet that shows one localized message, looked up by key in the language
 * strings, with a cancel action that closes it; it keeps no view model state, so it uses an empty
 * view model.
 */
package com.elmerio.features.ralbeZaFragment.paymentDisableDialog

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.bases.ElmerioBaseDraggableDialogFragment
import com.elmerio.models.LanguageWords

import app.databinding.SheetFragmentPaymentDisableBinding
import extensions.setOnClick

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject


@AndroidEntryPoint
class PaymentDisableSheetFragment : Hilt_PaymentDisableSheetFragment<SheetFragmentPaymentDisableBinding, EmptyViewModel>() {

    private val viewModel by viewModels<EmptyViewModel>()

    @Inject
    lateinit var languageWords: LanguageWords

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onFirstViewCreated() {
        with(binding) {

            // A missing key gives null, which the TextView shows as empty text; if the binding is
            // null, nothing is set.
            this?.tvMessage?.text =
                (languageWords.mobileApp.strings["will_enable_after_publishing_app"])

            this?.tvCancel?.setOnClick {
                dismiss()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SheetFragmentPaymentDisableBinding = SheetFragmentPaymentDisableBinding.inflate(inflater, container, false)

}
