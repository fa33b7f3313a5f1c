/*
 * A function object that turns a tapped wish-list entry into a setFavorite call on the fragment's
 * view model; kind picks toggle or remove.
 */
package wishlist

import com.elmerio.features.store.wishList.WishListFragment
import com.elmerio.models.Product

/**
 * Changes a wish-list entry from the wish list of [fragment], by [kind]: 0 toggles the favourite
 * (a favourite entry is removed, another one added), 1 removes the entry.
 */
class WishListStateListener(private val fragment: WishListFragment, private val kind: Int) : (Product.Favorite) -> Unit {
    override fun invoke(item: Product.Favorite) {
        // Entries without a product or a product id are ignored.
        val productId = item.product?.id ?: return
        when (kind) {
            // A status of true removes the entry, while false or null adds it. Any kind other than
            // 0, not only 1, removes.
            0 -> fragment.viewModel.setFavorite(productId, remove = item.status == true)
            else -> fragment.viewModel.setFavorite(productId, remove = true)
        }
    }
}
