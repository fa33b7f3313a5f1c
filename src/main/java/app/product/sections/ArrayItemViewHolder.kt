/*
 * Sets up a row that fills the parent's width, wraps its content height and has a 16dp margin on
 * each side. It owns an item list that is handed to a HomeSectionAdapter with stable IDs enabled.
 */
package app.product.sections

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ArrayItemBinding
import app.di.LayoutSize
import app.listadapters.HomeSectionAdapter
import extensions.createLayoutParams
import extensions.dpToPx

class ArrayItemViewHolder(val binding: ArrayItemBinding) : RecyclerView.ViewHolder(binding.root) {

    val items = ArrayList<Any>()
    val imagesAdapter = HomeSectionAdapter(items)

    var onItemClick: ((View) -> Unit)? = null

    init {
        imagesAdapter.setHasStableIds(true)
        binding.root.layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        // dpToPx turns 16dp into pixels for the current screen density. The cast throws
        // ClassCastException if createLayoutParams does not return MarginLayoutParams.
        val padding = dpToPx(16f)
        (binding.root.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            padding,
            padding,
            padding,
            padding
        )
    }
}
