/*
 * Adapts the gallery's three-argument image click to ProductCell's argOnImageClick, ignoring pos,
 * url and type and passing only the fixed product.
 */
package app.product

import com.elmerio.models.Product
import com.elmerio.models.ProductDetails

class ImageClickListener(private val owner: ProductCell, private val product: Product) :
    (Int, String, ProductDetails.ImageType) -> Unit {
    override fun invoke(pos: Int, url: String, type: ProductDetails.ImageType) {
        owner.argOnImageClick?.invoke(product)
    }
}
