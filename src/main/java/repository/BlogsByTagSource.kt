/*
 * A paging source that hands each load to a PagedRequestSource bound to one tag's article request,
 * reading every page as a list of articles.
 */
package repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.PagedRequestSource
import com.elmerio.models.BlogArticle
import com.elmerio.models.ResponseListModel
import com.google.gson.reflect.TypeToken

/** The articles of a blog tag or category, page by page (GET articles/{tagOrCategoryId}). */
class BlogsByTagSource(
    repository: DeepLinkRepository,
    tagId: String,
) : PagingSource<Int, BlogArticle>() {

    private val source = PagedRequestSource<BlogArticle>(
        object : TypeToken<ResponseListModel<BlogArticle>>() {}.type,
        { page, perPage -> repository.storeApi.getArticlesByTag(tagId, page, perPage) },
    )

    /**
     * With no refresh key, a refresh starts again from the pager's initial key, not from the
     * position on screen.
     */
    override fun getRefreshKey(state: PagingState<Int, BlogArticle>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BlogArticle> = source.load(params)
}
