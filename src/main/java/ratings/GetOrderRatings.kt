package ratings

import android.os.Parcelable
import com.elmerio.models.OrderRating
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * The shopper's order ratings; ModelCreator reads it as type 20. No screen handles it yet.
 */
@Parcelize
data class GetOrderRatings(val ratings: ArrayList<OrderRating>) : BaseResponse(), Parcelable
