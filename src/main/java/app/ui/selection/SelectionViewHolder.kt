/*
 * ViewHolder for a selectable card that shows its selected state with a stroke around the card.
 */
package app.ui.selection

import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SelectionBinding
import utils.dpToPxFloat
import app.layout.strokeColor

class SelectionViewHolder(
    val binding: SelectionBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun setStrokeSelected(selected: Boolean) {
        // Selected gives a 1.5dp stroke in strokeColor, set as a one-entry list for the enabled
        // state. Unselected only zeroes the width and leaves the color unchanged, so the next
        // selection shows it again.
        if (selected) {
            binding.card.strokeWidth = dpToPxFloat(1.5f)
            binding.card.strokeColor = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_enabled)),
                intArrayOf(strokeColor)
            )
        } else {
            binding.card.strokeWidth = 0f
        }
    }
}
