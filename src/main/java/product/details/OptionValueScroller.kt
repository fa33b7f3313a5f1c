/*
 * On a change of option value, scrolls the holder's image list to the new value's id used as a
 * position, or to 0 when the id is absent.
 */
package product.details

import com.elmerio.models.ProductOption

class OptionValueScroller(
    private val holder: ProductDetailsViewHolder
) : (ProductOption.OptionValue, ProductOption.OptionValue) -> Unit {
    override fun invoke(newItem: ProductOption.OptionValue, oldItem: ProductOption.OptionValue) {
        (holder.binding.imagesRecycler.scrollToPosition(newItem.id?.toInt() ?: 0))
    }
}
