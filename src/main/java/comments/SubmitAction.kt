package comments

import androidx.paging.PagingData
import com.elmerio.models.Comment
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import qrpreview.BaseResponse

/**
 * A page's comments, as paging data for the comments list.
 */
@Parcelize
data class SubmitAction(val data: @RawValue PagingData<Comment>) : BaseResponse()
