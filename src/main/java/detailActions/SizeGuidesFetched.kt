package detailActions

import android.os.Parcelable
import com.elmerio.models.ProductDetails
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * The product's size guides were loaded; the product details screen opens them in the size guide
 * sheet.
 */
@Parcelize
data class SizeGuidesFetched(val sizeGuides: ArrayList<ProductDetails.SizeGuides>) : BaseResponse(), Parcelable
