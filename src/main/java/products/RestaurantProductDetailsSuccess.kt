package products

import com.elmerio.models.ProductDetails
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/** The details of a product picked in the restaurant's product list, sent to open its sheet. */
@Parcelize
data class RestaurantProductDetailsSuccess(val product: ProductDetails) : BaseResponse()
