/*
 * Holds one callback object for a product-details view holder. The action code chosen at
 * construction picks its job: caching the current option selection, or clearing one option's
 * images by id.
 */
package app.productdetails

import com.elmerio.models.ProductDetails

/**
 * Index 0 caches the selected options on the product, any other index clears an option's input.
 */
class ProductDetailsAction(val viewHolder: ProductDetailsViewHolder, val action: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            // Remember the options currently selected on the product
            0 -> {
                // Action 0 requires a ProductDetails value; null or any other type makes this cast
                // throw.
                val details = value as ProductDetails
                // Clearing first makes the cache a copy of the current selection rather than a
                // growing list of earlier ones.
                details.cachedSelectedOptions.clear()
                details.cachedSelectedOptions.addAll(viewHolder.binding.productOptions.selectedOptionsList)
            }
            // A null id is ignored instead of throwing.
            else -> (value as Long?)?.let { viewHolder.binding.productOptions.clearOptionImages(it) }
        }
    }
}
