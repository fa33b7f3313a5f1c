/*
 * Holds the binding of a colour-picker row and gives its root full width and wrapped height. The
 * two callbacks stay null until the owner sets them, and the holder itself never calls them.
 */
package app.product.option

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SectionColorPickerBinding
import app.di.LayoutSize
import com.elmerio.models.ProductOption
import utils.LayoutUtils

/** Row of a colour-picker option: title, description, the chosen colour and the pick button. */
class ColorPickerViewHolder(val binding: SectionColorPickerBinding) : RecyclerView.ViewHolder(binding.root) {

    /** Called with the option when the pick button is tapped. */
    var onSelectedChanged: ((ProductOption) -> Unit)? = null

    /** Called with the option id when the option is clicked. */
    var onOptionClick: ((Long) -> Unit)? = null

    init {
        // Set once here, so every bound row gets the same list sizing.
        binding.root.layoutParams = LayoutUtils.recyclerLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }
}
