package pageinfo

import android.os.Parcelable
import com.elmerio.models.Comment
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * The comments of an info page were loaded.
 */
@Parcelize
data class CommentsSuccess(val comments: ArrayList<Comment>) : BaseResponse(), Parcelable
