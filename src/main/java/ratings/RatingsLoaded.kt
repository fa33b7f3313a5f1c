package ratings

import android.os.Parcelable
import com.elmerio.models.RatingList
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import qrpreview.BaseResponse

/**
 * The orders waiting for a rating were loaded; an empty [response] shows the empty state.
 */
@Parcelize
data class RatingsLoaded(val response: @RawValue ArrayList<RatingList>) : BaseResponse(), Parcelable
