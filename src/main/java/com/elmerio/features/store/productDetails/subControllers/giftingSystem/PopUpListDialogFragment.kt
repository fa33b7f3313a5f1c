/*
 * Shows a single-choice list dialog of gift messages, built from fields that newInstanceForOptions
 * sets on a new instance; tapping a row reports it and closes the dialog.
 */
package com.elmerio.features.store.productDetails.subControllers.giftingSystem

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.elmerio.models.ProductDetails

/**
 * Pop-up list of the product's gift messages, one of which can be chosen; the choice goes to
 * onItemSelectedListener (dialog, position, message) and the pop-up closes.
 */
class PopUpListDialogFragment : DialogFragment() {

    private var options: List<ProductDetails.GiftIText> = emptyList()
    /**
     * -1 leaves every row unchecked; any other value checks the row at that index of options.
     */
    private var selectedPosition = -1
    private var onItemSelectedListener: ((DialogInterface, Int, ProductDetails.GiftIText) -> Unit)? = null

    /**
     * A message with null text shows as an empty row, and an empty options list gives a dialog
     * with no rows.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(
                options.map { it.text.orEmpty() }.toTypedArray(),
                selectedPosition
            ) { dialog, position ->
                onItemSelectedListener?.invoke(dialog, position, options[position])
                // The listener runs before dismiss, so it sees the dialog still open; position
                // indexes the array built from options in the same order, so options[position] is
                // the tapped message.
                dismiss()
            }
            .create()

    companion object {
        fun newInstanceForOptions(
            options: List<ProductDetails.GiftIText>,
            selectedPosition: Int,
            onItemSelectedListener: (DialogInterface, Int, ProductDetails.GiftIText) -> Unit
        ) = PopUpListDialogFragment().apply {
            this.options = options
            this.selectedPosition = selectedPosition
            this.onItemSelectedListener = onItemSelectedListener
        }
    }
}
