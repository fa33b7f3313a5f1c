/*
 * Holds a section card binding and an optional listener slot for a plain section item.
 */
package app.store.sections

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SectionCardBindingBase

class ItemViewHolder(val binding: SectionCardBindingBase) : RecyclerView.ViewHolder(binding.root) {
    var listener: ((Any) -> Unit)? = null
    companion object {
        const val TYPE = 0
    }
}
