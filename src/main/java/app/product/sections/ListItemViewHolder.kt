/*
 * Sets up a list row that fills the width, wraps its height and has a 16dp margin on every side.
 * Its own item list is passed to a ListItemAdapter with stable IDs. The click, long-click,
 * selection and expand callbacks start as null and are only stored here.
 */
package app.product.sections

import adapters.ListItemAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding
import app.di.LayoutSize
import extensions.createLayoutParams
import extensions.dpToPx

class ListItemViewHolder(val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    val items = ArrayList<Any>()
    val listAdapter = ListItemAdapter(items)

    var onItemClick: ((Any, Int) -> Unit)? = null
    var onItemLongClick: ((ListItemViewHolder) -> Unit)? = null
    var onSelectionChange: ((Any, Boolean) -> Unit)? = null
    var onExpand: ((Any, Boolean) -> Unit)? = null

    init {
        // Stable IDs must be enabled before the adapter gets observers, which the constructor
        // guarantees.
        listAdapter.setHasStableIds(true)

        binding.root.layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        val padding = dpToPx(16f)
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            padding,
            padding,
            padding,
            padding
        )

    }
}
