/*
 * Wraps a placeholder binding as a RecyclerView row of view type 0, giving its root
 * EmptyLayoutParams when it is created.
 */
package app.options

import androidx.recyclerview.widget.RecyclerView
import params.EmptyLayoutParams
import app.databinding.PlaceholderBinding

class PlaceholderViewHolder(
    val binding: PlaceholderBinding
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.layoutParams = EmptyLayoutParams()
    }


    companion object {
        const val VIEW_TYPE = 0
    }

}
