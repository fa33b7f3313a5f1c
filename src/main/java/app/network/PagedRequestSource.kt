/*
 * Feeds Paging 3 with pages of 12 items, keyed by page number from 1 and parsed by Gson into
 * ResponseListModel of the given type. load serves a page from the IconUtils cache when both a
 * cache and a cache request are set and the request is cached. Otherwise it calls the request
 * lambda through fetchPage, which also saves the raw JSON when a cache exists. A next link in the
 * pagination decides whether another page follows.
 */
package app.network

import androidx.paging.PagingSource
import androidx.paging.PagingState
import cache.CacheRequest
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmerio.models.ResponseListModel
import java.io.IOException
import java.lang.reflect.Type

class PagedRequestSource<T : Any>(
    private val responseType: Type,
    private val request: suspend (Int, Int) -> JsonObject,
    private val cacheMaxAge: Long = 0,
    private val cache: IconUtils? = null,
    private val cacheRequest: CacheRequest? = null,
) : PagingSource<Int, T>() {

    // Always reload from the first page
    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val currentPage = params.key ?: 1
        // Without both cache pieces, every page comes straight from the request.
        return if (cacheRequest == null || cache == null)
            fetchPage(request, currentPage)
        else {
            try {
                if (cache.isCached(cacheRequest)) {
                    // A null read yields an empty page with no keys, which ends paging.
                    val cachedJson = cache.read(cacheRequest, cacheMaxAge, currentPage, 12)
                    if (cachedJson != null) {
                        val cached = Gson().fromJson<ResponseListModel<T>>(
                            cachedJson,
                            responseType
                        )
                        val data = cached.data
                        // Cached pages also accept links.next; for example, page 3 with a
                        // non-empty next link gets nextKey 4.
                        val next = cached.pagination?.next ?: cached.pagination?.links?.next
                        val nextKey = if (next.isNullOrEmpty()) null else currentPage + 1
                        LoadResult.Page(
                            data = (data ?: arrayListOf()).toList(),
                            prevKey = if (currentPage == 1) null else currentPage,
                            nextKey = nextKey
                        )
                    } else
                        LoadResult.Page(
                            data = arrayListOf(),
                            prevKey = null,
                            nextKey = null
                        )
                } else
                    fetchPage(request, currentPage)
            } catch (e: IOException) {
                // Only IOException becomes a LoadResult.Error; parsing and other exceptions
                // propagate out of load.
                LoadResult.Error(e)
            }
        }
    }

    private suspend fun fetchPage(
        fetcher: suspend (Int, Int) -> JsonObject,
        page: Int
    ): LoadResult<Int, T> {
        return try {
            val json = fetcher(page, 12)
            cache?.save(json, cacheRequest, cacheMaxAge, page, 12)
            val data = Gson().fromJson<ResponseListModel<T>>(json, responseType)
            data.toString()
            // A null pagination, a null next or an empty next ends paging.
            val nextKey =
                if (data.pagination?.next?.isEmpty() != false) null else page + 1
            LoadResult.Page(
                data = (data.data ?: arrayListOf()).toList(),
                prevKey = if (page == 1) null else page,
                nextKey = nextKey
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        }
    }
}
