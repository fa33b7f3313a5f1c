/*
 * Turns the like button's liked and unliked callbacks into a single favourite toggle, routed by
 * kind to the matching details header holder, whose type must fit the kind or the cast fails.
 */
package product.details

import com.like.LikeButton
import com.like.OnLikeListener
import com.elmerio.models.ProductDetails

/**
 * Favourite button listener of the product details headers; [kind] picks the holder: 0
 * [ProductDetailsViewHolder], otherwise [ProductDetailsViewHolder2]. A logged-in user's tap is
 * reported as (liked, product id as a String); a guest's tap is undone on [button].
 */
class FavoriteProductClickListener(
    private val holder: Any,
    private val product: ProductDetails,
    private val button: LikeButton,
    private val kind: Int
) : OnLikeListener {

    override fun liked(likeButton: LikeButton?) = onLikeChanged(true)

    override fun unLiked(likeButton: LikeButton?) = onLikeChanged(false)

    /**
     * Both callbacks arrive here with the new state. A guest's tap is reverted by setting the
     * opposite state, so the heart never shows a favourite that was not saved.
     */
    private fun onLikeChanged(liked: Boolean) {
        when (kind) {
            0 -> {
                val viewHolder = holder as ProductDetailsViewHolder
                if (!viewHolder.shareHelper.isLoggedIn()) {
                    button.isLiked = !liked
                    return
                }
                // The product id goes out as text. When no callback is set, the tap is dropped and
                // the button keeps its new state.
                viewHolder.onItemAction?.invoke(liked, product.id.toString())
            }
            else -> {
                val viewHolder = holder as ProductDetailsViewHolder2
                if (!viewHolder.settingsHelper.isLoggedIn()) {
                    button.isLiked = !liked
                    return
                }
                viewHolder.onFavoriteClick?.invoke(liked, product.id.toString())
            }
        }
    }
}
