package app.favorites

import com.elmerio.models.Product

/** A wish list screen part whose remove button drops a product from the wish list. */
interface FavoriteOwner {
    /** Called with the product whose remove button was tapped. */
    val onRemove: ((Product?) -> Unit)?
}
