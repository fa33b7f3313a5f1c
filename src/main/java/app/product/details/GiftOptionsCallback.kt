/*
 * Stores a chosen product id on the fragment, using 0 when it is null, and fills the gift adapter
 * with the names of the given option values.
 */
package app.product.details

import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.models.ProductOption

class GiftOptionsCallback(val fragment: ProductDetailsFragment) : Function2<Long?, ArrayList<ProductOption.OptionValue>?, Unit> {
    override fun invoke(p1: Long?, p2: ArrayList<ProductOption.OptionValue>?) {
       fragment. productId = p1 ?: 0L
        fragment.giftAdapter.setItems(ArrayList<String>().apply {
            // Null names are skipped, so Red, null, Blue gives Red, Blue; a null list gives an
            // empty array.
            p2?.forEach { it.name?.let { name -> add(name) } }
        }.toTypedArray())
    }
}
