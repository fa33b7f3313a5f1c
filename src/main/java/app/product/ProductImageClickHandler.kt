/*
 * An image click callback that ignores pos, uri and type and hands the fixed product to
 * ProductCell's argOnImageClick, if that is set.
 */
package app.product

import com.elmerio.models.Product
import com.elmerio.models.ProductDetails

class ProductImageClickHandler(private val owner: ProductCell, private val product: Product) :
    (Int, String, ProductDetails.ImageType) -> Unit {
    override fun invoke(pos: Int, uri: String, type: ProductDetails.ImageType) {
        owner.argOnImageClick?.invoke(product)
    }
}
