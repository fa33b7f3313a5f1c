package ratingstate

import android.os.Parcelable
import com.elmerio.models.OrderDetailsRating
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * The rating of an order was loaded; the rating details screen shows [rating].
 */
@Parcelize
data class RatingLoaded(val rating: OrderDetailsRating) : BaseResponse(), Parcelable
