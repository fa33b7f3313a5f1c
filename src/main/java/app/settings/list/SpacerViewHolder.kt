/*
 * Sizes a spacer row to the parent's full width with its height wrapped to the content, once, when
 * the holder is built.
 */
package app.settings.list

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SpacerBinding
import app.di.LayoutSize
import utils.LayoutUtils

/**
 * ViewHolder for Spacer item
 */
class SpacerViewHolder(
    val binding: SpacerBinding,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.layoutParams = LayoutUtils.itemLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }
}
