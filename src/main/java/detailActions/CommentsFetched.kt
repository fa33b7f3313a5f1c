package detailActions

import android.os.Parcelable
import com.elmerio.models.Comment
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * The product's comments were loaded; the product details screen shows [comments].
 */
@Parcelize
data class CommentsFetched(val comments: ArrayList<Comment>) : BaseResponse(), Parcelable
