package detailActions

import android.os.Parcelable
import com.elmerio.models.SpecialOffer
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * The product's special offers were loaded; the product details screen lists [offers].
 */
@Parcelize
data class OffersFetched(val offers: ArrayList<SpecialOffer>) : BaseResponse(), Parcelable
