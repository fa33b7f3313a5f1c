package blogs

import androidx.paging.PagingData
import com.elmerio.models.BlogArticle
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import qrpreview.BaseResponse

/** All blog articles, as paging data for the blogs list. */
@Parcelize
data class BlogsAction(val value: @RawValue PagingData<BlogArticle>) : BaseResponse()
