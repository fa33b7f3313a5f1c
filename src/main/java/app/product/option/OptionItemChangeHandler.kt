/*
 * Applies a pick made in the bottom sheet to the row that opened it. It updates the title, the
 * holder's selectedValue and the option's isSelected flags, reports the change, and then closes
 * the sheet.
 */
package app.product.option

import com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment
import com.elmerio.models.ProductOption

class OptionItemChangeHandler(
    private val owner: OptionValueViewHolder,
    private val option: ProductOption,
    private val fragment: SelectOptionBottomSheetFragment
) : Function2<ProductOption.OptionValue, ProductOption.OptionValue, Unit> {
    /**
     * selectedValue is set before the callback, so the previous value is passed from oldItem.
     */
    override fun invoke(newItem: ProductOption.OptionValue, oldItem: ProductOption.OptionValue) {
        owner.binding.tvSelectOptionName.text = newItem.name
        owner.selectedValue = newItem
        // Values are matched by id. If newItem and oldItem share an id, the next line runs last
        // and leaves that value unselected.
        option.values?.find { it.id == newItem.id }?.isSelected = true
        option.values?.find { it.id == oldItem.id }?.isSelected = false
        owner.onSelectedChanged?.invoke(newItem, oldItem)
        fragment.dismiss()
    }
}
