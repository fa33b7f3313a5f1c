package branddetails

import android.os.Parcelable
import com.elmerio.models.BaseModel
import com.elmerio.models.Brand
import com.elmerio.models.Product
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * A page of a brand's products was loaded: the brand (its name becomes the title), the page's
 * [products] and its [pagination].
 */
@Parcelize
data class BrandLoadedAction(
    val brandId: String,
    val brand: Brand?,
    val products: ArrayList<Product>,
    val pagination: BaseModel.Pagination?,
) : BaseResponse(), Parcelable
