package ratingstate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * The order rating could not be loaded; the rating screen shows [message] and goes back.
 */
@Parcelize
data class RatingLoadFailed(val message: String) : BaseResponse(), Parcelable
