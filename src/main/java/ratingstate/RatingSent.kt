package ratingstate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * The rating was sent; the rating screen shows [message] and moves to the next step.
 */
@Parcelize
data class RatingSent(val message: String) : BaseResponse(), Parcelable
