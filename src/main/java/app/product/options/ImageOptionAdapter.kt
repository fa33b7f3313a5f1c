/*
 * Lists one product option's image choices and reports accepted taps to onSelected with the new
 * and previously held values. setItems swaps in a new list and redraws every row. Each bind loads
 * the value's image, outlines it when it is flagged selected, and toggles the name label and the
 * out-of-stock badge. labelVisible is read only when a holder is created, so a later change
 * reaches only holders made after it.
 */
package app.product.options

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.ProductOption
import app.databinding.CellOneOptionImageBinding
import extensions.dpToPx
import extensions.load
import viewholders.ImageViewHolder

class ImageOptionAdapter : RecyclerView.Adapter<ImageViewHolder>() {

    val items = ArrayList<ProductOption.OptionValue>()
    var labelVisible = false
    var onSelected: ((new: ProductOption.OptionValue, old: ProductOption.OptionValue) -> Unit)? = null
    var selectedValue = ProductOption.OptionValue()

    /** Shows [newItems] in place of the current values. */
    fun setItems(newItems: ArrayList<ProductOption.OptionValue>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int) = items[position].id?.hashCode()?.toLong() ?: 0L

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) = with(holder) {
        items[position].let { value ->
            binding.tvOptionName.isGone = large
            binding.tvOptionName.text = value.name.orEmpty()
            binding.ivImage.load(value.imageUrl)
            // Both branches set the width, so a recycled view never keeps the previous row's
            // outline.
            if (value.isSelected) binding.ivImage.strokeWidth = dpToPx(3f).toFloat()
            else binding.ivImage.strokeWidth = 0f
            binding.viewOutOfStockBadge.isVisible = value.isOutOfStock == true
            // While selectedValue has no id, a value flagged selected is adopted as the held one.
            if (value.isSelected && selectedValue.id == null) selectedValue = value
            binding.root.setOnClickListener {
                // A tap on the held value is ignored only when its row is flagged selected.
                if (selectedValue != value || !items[position].isSelected) {
                    onSelected?.invoke(value, selectedValue)
                    selectedValue = value
                }
            }
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ImageViewHolder(CellOneOptionImageBinding.inflate(LayoutInflater.from(parent.context)), labelVisible)

}
