/*
 * Shows one product option as a row of color swatches and reports each accepted tap to onSelected,
 * passing the tapped value and the one held before it. Each bind paints the cell from the value's
 * displayValue color text. It also shows the check mark and out-of-stock badge from the value's
 * flags. selectedValue is set on each accepted tap, and also from a bound value flagged selected
 * while it has no id.
 */
package app.product.options

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.ProductOption
import app.databinding.CellColorBinding
import extensions.dp
import extensions.dpToPx
import utils.ShapeFactory
import utils.withAlpha
import ui.viewholders.BindingViewHolder

class ColorOptionAdapter : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * Rows are read straight from this list, and no method here notifies the adapter when it
     * changes.
     */
    val items = ArrayList<ProductOption.OptionValue>()
    var selectedValue = ProductOption.OptionValue()
    var onSelected: ((new: ProductOption.OptionValue, old: ProductOption.OptionValue) -> Unit)? = null

    /**
     * Every value with a null id maps to 0, and distinct ids can share a hash.
     */
    override fun getItemId(position: Int) = items[position].id?.hashCode()?.toLong() ?: 0L

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) = with(holder.binding) {
        // Only while selectedValue has no id does a bound value flagged selected become it.
        items[position].let { value ->
            if (value.isSelected && selectedValue.id == null) selectedValue = value
            tvName.text = value.name.orEmpty()
            with(value.displayValue) {
                val radius = dpToPx(16f)
                // parseColor throws IllegalArgumentException when the text is not a color it can
                // read.
                val iconColor = Color.parseColor(this)
                val strokeColor = withAlpha(0.93f, Color.parseColor(this))
                ShapeFactory.createDrawable(0, 2f.dp, strokeColor, radius).apply {
                    // A parsed color of 0, e.g. "#00000000", leaves the fill as createDrawable
                    // made it.
                    if (iconColor != 0) color = ColorStateList.valueOf(iconColor)
                }.also { flContainer.background = it }
            }
            ivIsCheck.isVisible = value.isSelected
            viewOutOfStockBadge.isVisible = value.isOutOfStock == true
            root.setOnClickListener {
                // This fires for a different value, or for the held one when its row, at the
                // position captured at bind time, is not flagged selected. Nothing here changes
                // isSelected or rebinds rows.
                if (selectedValue != value || !items[position].isSelected) {
                    onSelected?.invoke(value, selectedValue)
                    selectedValue = value
                }
            }
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(CellColorBinding.inflate(LayoutInflater.from(parent.context)))

}
