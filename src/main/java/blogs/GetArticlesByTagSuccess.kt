/*
 * Wraps a paged stream of blog articles in a parcelable response; RawValue leaves its parcelling
 * to runtime.
 */
package blogs

import androidx.paging.PagingData
import com.elmerio.models.BlogArticle
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import qrpreview.BaseResponse

@Parcelize
data class GetArticlesByTagSuccess(val blogs: @RawValue PagingData<BlogArticle>) : BaseResponse()
