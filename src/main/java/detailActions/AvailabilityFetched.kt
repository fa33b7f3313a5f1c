package detailActions

import android.os.Parcelable
import com.elmerio.models.StoreScope
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * The product's availability per branch was loaded; a null list leaves the screen as it is.
 */
@Parcelize
data class AvailabilityFetched(val availabilityList: ArrayList<StoreScope>?) : BaseResponse(), Parcelable
