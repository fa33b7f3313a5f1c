/*
 * A confirmation sheet for removing a cart product: confirm runs onDeleteConfirmed and then closes
 * the sheet, while cancel only closes it. Its texts come from the layout, which receives the
 * injected word lists as a binding variable in createBinding.
 */
package com.elmerio.features.store.cart.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BaseWarningDialogBinding
import extensions.setDebouncedClick as safeClick
import javax.inject.Inject

@AndroidEntryPoint
class DeleteCartProductSheetFragment :
    Hilt_DeleteCartProductSheetFragment<BaseWarningDialogBinding, EmptyViewModel>() {
    override val viewModel: EmptyViewModel by viewModels()


    var onDeleteConfirmed: (() -> Unit)? = null

    @Inject
    lateinit var languageWords: LanguageWords

    override fun onFirstViewCreated() {
        binding?.apply {
            // The callback runs before dismiss. When no callback is set, confirm just closes the
            // sheet.
            confirmButton.setOnClickListener {
                onDeleteConfirmed?.invoke()
                dismiss()
            }
            // Cancel goes through the imported debounced click helper, while confirm uses a plain
            // listener.
            cancelButton.safeClick {
                dismiss()
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BaseWarningDialogBinding {
        // The word lists are set on the binding while it is created. Hilt has already injected the
        // fragment's field by this point, so the layout's bound texts can read it.
        return BaseWarningDialogBinding.inflate(inflater, container, false).apply {
            languageWords = this@DeleteCartProductSheetFragment.languageWords
        }
    }
}
