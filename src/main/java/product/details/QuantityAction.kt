package product.details

import app.databinding.ProductDetailsBinding
import com.elmerio.models.ProductDetails

/** Event sent by [ProductDetailsHolder] when the chosen [quantity] of [product] changes. */
class QuantityAction(val binding: ProductDetailsBinding, val product: ProductDetails, val quantity: Int)
