/*
 * A function object that passes a tapped wish-list product to the fragment, which opens its
 * details.
 */
package wishlist

import com.elmerio.features.store.wishList.WishListFragment
import com.elmerio.models.Product

/** Opens the details of a wish-list product tapped in the wish list of [fragment]. */
class WishListItemClickListener(private val fragment: WishListFragment) : (Product) -> Unit {
    override fun invoke(product: Product) {
        // All navigation is left to the fragment; this class holds only the fragment reference.
        fragment.openProductDetails(product)
    }
}
