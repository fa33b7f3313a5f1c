/*
 * One radio-group listener serves two callers, chosen by kind. With kind 0, target is an
 * OptionValueViewHolder and payload its ProductOption; with any other kind, target is the sheet's
 * RadioGroup and payload the sheet fragment. Both branches take the same steps on their own state:
 * check the button, find the value whose id equals the checked view id, swap the isSelected flags,
 * report the new and previous values, then store the new one.
 */
package app.product.option

import android.widget.RadioButton
import android.widget.RadioGroup
import com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment
import com.elmerio.models.ProductOption

class OptionRadioListener
    (
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (kind) {
            0 -> {
                // These casts are unchecked, so a target or payload of the wrong type for the kind
                // throws ClassCastException.
                val holder = target as OptionValueViewHolder
                val option = payload as ProductOption
                val rb = holder.binding.root.findViewById<RadioButton>(checkedId)
                rb?.isChecked = true

                val selectedOption =
                    option.values?.firstOrNull { it.id == checkedId.toLong() }

                // An id with no matching value changes nothing. The callback gets the old
                // selectedValue as its second argument because the assignment comes after it.
                if (selectedOption != null) {
                    holder.selectedValue.isSelected = false
                    selectedOption.isSelected = true
                    holder.onSelectedChanged?.invoke(selectedOption, holder.selectedValue)
                    holder.selectedValue = selectedOption
                }
            }
            else -> {
                val radioGroup = target as RadioGroup
                val fragment = payload as SelectOptionBottomSheetFragment
                val rb = radioGroup.findViewById<RadioButton>(checkedId)
                rb?.isChecked = true

                val selectedOption =
                    fragment.option.values?.firstOrNull { it.id == checkedId.toLong() }

                if (selectedOption != null) {
                    fragment.selectedValue.isSelected = false
                    selectedOption.isSelected = true
                    fragment.onSingleOptionSelected?.invoke(selectedOption, fragment.selectedValue)
                    fragment.selectedValue = selectedOption
                }
            }
        }
    }
}
