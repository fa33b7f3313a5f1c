/*
 * Updates a checkbox holder when one of its values changes. It marks the matching held value,
 * rebuilds the title from the selected names, and forwards the change to the holder's
 * onCheckedChange.
 */
package app.product.option

import com.elmerio.models.ProductOption

class OptionSelectedCallback(
    private val holder: CheckboxOptionViewHolder
) : Function2<ProductOption.OptionValue, Boolean, Unit> {
    override fun invoke(selectedItem: ProductOption.OptionValue, checked: Boolean) {
        // The title is set to the "select" word and then overwritten below. The final text is the
        // joined names, or the "select" word again when none remain selected.
        holder.binding.tvSelectOptionName.text =
            holder.languageWords.common.elements["select"]
        val selectedOptions = holder.options.find { it.id == selectedItem.id }
        selectedOptions?.isSelected = checked

        holder.binding.tvSelectOptionName.text =
            holder.formatSelectedNames(holder.options.filter { op: ProductOption.OptionValue -> op.isSelected } as ArrayList<ProductOption.OptionValue>)
        holder.onCheckedChange?.invoke(selectedItem, checked)
    }
}
