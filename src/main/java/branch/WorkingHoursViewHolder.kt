/*
 * Holds a working-hours cell binding and gives its root full-width, wrap-content cell params,
 * since inflating the binding without a parent leaves the root with none.
 */
package branch

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CellWorkingHoursBinding
import utils.LayoutUtils
import app.di.LayoutSize

class WorkingHoursViewHolder(val binding: CellWorkingHoursBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        val root = binding.root
        val itemParams = LayoutUtils.createCellLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        root.setLayoutParams(itemParams)
    }
}
