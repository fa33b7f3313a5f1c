/*
 * Edits the note of one cart item. The field is filled with initialNote, and the send button
 * passes the item id, the typed text, the row position and previousImages to editWatcher before
 * closing the sheet. All of these inputs are public fields that the host sets before showing the
 * sheet.
 */
package com.elmerio.features.store.cart.subControllers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import callbacks.CartItemUpdateCallback
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BaseWriteNoteBinding
import extensions.setDebouncedClick as safeClick
import javax.inject.Inject
import utils.LayoutUtils

@AndroidEntryPoint
class WriteNoteSheetFragment :
    Hilt_WriteNoteSheetFragment<BaseWriteNoteBinding, EmptyViewModel>() {
    override val viewModel: EmptyViewModel by viewModels()

    /**
     * Zero until the host sets it; it is only passed through to editWatcher.
     */
    var cartItemId: Long = 0
    var position: Int = 0
    var editWatcher: CartItemUpdateCallback? = null

    @Inject
    lateinit var languageWords: LanguageWords

    var initialNote: String = ""
    /**
     * Handed back unchanged with the note.
     */
    var previousImages: ArrayList<Any> = ArrayList<Any>()

    /**
     * Uses onViewCreated, so the field is refilled from initialNote and the keyboard is shown each
     * time the view is recreated, not only the first time.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            etNote.setText(initialNote)
            // The typed note goes to editWatcher with the item's quantity and options, then the
            // sheet closes.
            btnSendNote.safeClick {
                // With no editWatcher set, the typed note goes nowhere, but the sheet still
                // closes.
                editWatcher?.invoke(cartItemId, etNote.text.toString(), position, previousImages)
                dismiss()
            }
            // Opens the soft keyboard on the note field as soon as the sheet's view exists.
            LayoutUtils.showKeyboard(etNote)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BaseWriteNoteBinding {
        // The word lists are set on the binding at inflation, when the injected field is already
        // available for the layout's bound texts.
        return BaseWriteNoteBinding.inflate(inflater, container, false)
            .apply {
                languageWords = this@WriteNoteSheetFragment.languageWords
            }
    }
}
