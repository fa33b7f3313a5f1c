package detailActions

import android.os.Parcelable
import com.elmerio.models.Product
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * The products suggested with the shown product were loaded; the product details screen lists
 * [products] in its "maybe you like" section.
 */
@Parcelize
data class RelatedProductsFetched(val products: ArrayList<Product>) : BaseResponse(), Parcelable
