/*
 * A warning sheet for the cart: OK only closes it, while cancel first runs onCancel and then
 * closes it. Its texts come from the injected word lists, which are set as a binding variable when
 * the layout is inflated.
 */
package com.elmerio.features.store.cart.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.WarningDialogBindingBase
import extensions.setDebouncedClick as safeClick
import javax.inject.Inject

@AndroidEntryPoint
class SpecialPriceSheetFragment :
    Hilt_SpecialPriceSheetFragment<WarningDialogBindingBase, CartViewModel>() {
    override val viewModel: CartViewModel by viewModels()


    var onCancel: (() -> Unit)? = null

    @Inject
    lateinit var languageWords: LanguageWords

    override fun onFirstViewCreated() {
        binding?.apply {
            // OK runs no callback, so a host learns of the choice only through onCancel.
            okButton.setOnClickListener {
                dismiss()
            }
            cancelButton.safeClick {
                // onCancel is optional; when it is null, the sheet still closes.
                onCancel?.invoke()
                dismiss()
            }

        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WarningDialogBindingBase {
        return WarningDialogBindingBase.inflate(inflater, container, false)
            .apply {
                languageWords = this@SpecialPriceSheetFragment.languageWords
            }
    }
}
