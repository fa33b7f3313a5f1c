package detailActions

import android.os.Parcelable
import com.elmerio.models.ProductDetails
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * A product's details were loaded; the product details screen shows [productDetails].
 */
@Parcelize
data class ProductDetailsFetched(val productDetails: ProductDetails) : BaseResponse(), Parcelable
