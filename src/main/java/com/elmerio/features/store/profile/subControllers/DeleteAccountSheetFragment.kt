/*
 * Confirmation bottom sheet for account deletion: cancel only closes it, while confirm runs the
 * caller's onConfirm hook and then closes it. The sheet holds no state of its own, so an empty
 * view model fills the base sheet's view-model slot. The injected words are bound into the layout
 * for its texts.
 */
package com.elmerio.features.store.profile.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseSheet
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SheetFragmentDeleteAccountBinding
import utils.onClick
import javax.inject.Inject

@AndroidEntryPoint
class DeleteAccountSheetFragment : Hilt_DeleteAccountSheetFragment<SheetFragmentDeleteAccountBinding, EmptyViewModel>() {

    private val emptyViewModel: EmptyViewModel by viewModels()

    override fun provideViewModel(): BaseViewModel = emptyViewModel

    @Inject lateinit var languageWords: LanguageWords
    /**
     * Optional hook; if nothing sets it, confirming just closes the sheet. The profile screen sets
     * it to delete the account, the main screen to log out.
     */
    var onConfirm: (() -> Unit)? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        SheetFragmentDeleteAccountBinding.inflate(inflater, container, false).apply {
            words = languageWords
        }

    override fun setupViews() {
        binding?.apply {
            btnCancel.onClick = { dismiss() }
            tvConfirm.setOnClickListener {
                // The hook runs before dismiss, while the sheet is still attached.
                onConfirm?.invoke()
                dismiss()
            }
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
