package detailActions

import android.os.Parcelable
import com.elmerio.models.Brand
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * The product's brand was tapped; the product details screen opens the brand's page.
 */
@Parcelize
data class BrandOpened(val brand: Brand) : BaseResponse(), Parcelable
