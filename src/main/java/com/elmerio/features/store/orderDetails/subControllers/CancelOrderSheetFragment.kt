/*
 * Bottom sheet that asks the user to confirm an order cancellation, with its texts bound from the
 * injected LanguageWords. The host sets onCancelListener. The cancel button runs it and then
 * closes the sheet, while the dismiss button only closes it.
 */
package com.elmerio.features.store.orderDetails.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.badrsystems.lahmetak.R
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import extensions.setDebouncedClick as setOnDebouncedClick
import app.databinding.CancelOrderBinding
import app.databinding.SheetFragmentCancelOrderBinding
import javax.inject.Inject
import androidx.viewbinding.ViewBinding

@AndroidEntryPoint
class CancelOrderSheetFragment :
    Hilt_CancelOrderSheetFragment<CancelOrderBinding, EmptyViewModel>()
{

    override val viewModel by viewModels<EmptyViewModel>()
    /**
     * Set by the host before the user taps cancel. When it is null, cancelling only closes the
     * sheet.
     */
    var onCancelListener: (() -> Unit)? = null
    @Inject lateinit var languageWords: LanguageWords
    /**
     * The binding is cast to the generated layout binding class so its languageWords variable can
     * be set during inflation.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CancelOrderBinding =
        DataBindingUtil.inflate<CancelOrderBinding>(inflater, R.layout.sheet_fragment_cancel_order, container, false).apply {
            (this as SheetFragmentCancelOrderBinding).languageWords = this@CancelOrderSheetFragment.languageWords
        }
    override fun onFirstViewCreated() {
        binding?.apply {
            btnDismiss.setOnClickListener { dismiss() }
            // Debounced against rapid repeated taps. The listener runs before dismiss, while the
            // sheet is still attached.
            btnCancel.setOnDebouncedClick {
               onCancelListener?.invoke()
                dismiss()
            }
        }
    }

    companion object {
        private const val INITIAL_VALUE = 0
    }
}
