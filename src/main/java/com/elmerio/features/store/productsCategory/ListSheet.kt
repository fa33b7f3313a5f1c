/*
 * Opens a single-choice list in a bottom sheet from a fragment. Callers describe the sheet with a
 * ListSheetBuilder inside showAsBottomSheet's lambda. The list extensions turn any list into rows
 * and find the checked row, and the picked position goes back through onItemSelected.
 */
package com.elmerio.features.store.productsCategory

import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog

/** One row of a list bottom sheet. */
data class BottomSheetDataModel(val title: String?, val isSelected: Boolean = false)

/** What a list bottom sheet shows: its title, its rows and the selected row (-1 for none). */
data class ListSheetDataModel(
    val title: String?,
    val items: List<BottomSheetDataModel>,
    val selectedIndex: Int,
)

/** Settings of the sheet that [showAsBottomSheet] opens: what it lists and what a picked row does. */
class ListSheetBuilder {
    var listSheetDataModel: ListSheetDataModel? = null
    /**
     * Receives the index, into the model's items, of the tapped row.
     */
    var onItemSelected: ((Int) -> Unit)? = null
}

/** Maps each element to a sheet row titled by [title]. */
fun <T> List<T>.mapToBottomSheetDataModels(title: (T) -> String?): List<BottomSheetDataModel> =
    map { BottomSheetDataModel(title(it)) }

/** Index of the selected row, or -1. */
fun List<BottomSheetDataModel>.selectedIndex(): Int = indexOfFirst { it.isSelected }

/**
 * Shows the list that [build] sets in a bottom sheet, the selected row checked; a picked row goes
 * to the builder's onItemSelected and closes the sheet.
 */
fun Fragment.showAsBottomSheet(build: ListSheetBuilder.() -> Unit) {
    val builder = ListSheetBuilder().apply(build)
    // Without a model, the sheet is not shown at all.
    val model = builder.listSheetDataModel ?: return
    BottomSheetDialog(requireContext()).apply {
        setTitle(model.title)
        setContentView(ListView(context).apply {
            choiceMode = ListView.CHOICE_MODE_SINGLE
            adapter = ArrayAdapter(
                context,
                android.R.layout.simple_list_item_single_choice,
                model.items.map { it.title.orEmpty() }
            )
            // -1, or any negative index, leaves every row unchecked.
            if (model.selectedIndex >= 0) setItemChecked(model.selectedIndex, true)
            setOnItemClickListener { _, _, position, _ ->
                builder.onItemSelected?.invoke(position)
                // Resolves to the dialog's dismiss, since ListView has none; the callback runs
                // first, while the sheet is still open.
                dismiss()
            }
        })
    }.show()
}
