package product.details

import com.elmerio.models.ProductDetails

/** Event sent by [ProductDetailsHolder] when the details header of [product] is clicked. */
class ProductDetailsAction(val product: ProductDetails)
