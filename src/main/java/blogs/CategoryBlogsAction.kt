package blogs

import androidx.paging.PagingData
import com.elmerio.models.BlogArticle
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import qrpreview.BaseResponse

/** The articles of the chosen blog category, as paging data for the blogs list. */
@Parcelize
data class CategoryBlogsAction(val value: @RawValue PagingData<BlogArticle>) : BaseResponse()
