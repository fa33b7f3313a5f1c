package comments

import androidx.paging.PagingData
import com.elmerio.models.Comment
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import qrpreview.BaseResponse

/**
 * A product's comments, as paging data for the comments list.
 */
@Parcelize
data class ReportAction(val data: @RawValue PagingData<Comment>) : BaseResponse()
