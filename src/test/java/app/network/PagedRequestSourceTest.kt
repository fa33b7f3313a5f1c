/*
 * Unit tests of PagedRequestSource that give it fixed JSON answers and check the result. Each test
 * builds a new source and asks it for an append load of page 2. The request lambda returns the
 * answer or throws, so no network is used.
 */
package app.network

import androidx.paging.PagingSource
import com.elmerio.models.Product
import com.elmerio.models.ResponseListModel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException

/**
 * Paging of the store API's lists (orders, comments, search results): a page goes on while the
 * answer's pagination names a next page, and a failed request becomes an error page.
 */
class PagedRequestSourceTest {
    /**
     * The TypeToken subclass keeps the generic ResponseListModel<Product> type, which the source
     * needs to parse each answer.
     */
    private val type = object : TypeToken<ResponseListModel<Product>>() {}.type

    /**
     * A null next becomes the JSON literal null, and any other value is quoted, so answer("x")
     * gives "next": "x".
     */
    private fun answer(next: String?) = JsonParser.parseString(
        """{"data": [{"id": 1}, {"id": 2}], "pagination": {"current_page": 2, "next": ${next?.let { "\"$it\"" }}}}"""
    ).asJsonObject

    private fun load(request: suspend (Int, Int) -> JsonObject) = runBlocking {
        // Append with key 2, load size 12 and placeholders off.
        PagedRequestSource<Product>(type, request).load(PagingSource.LoadParams.Append(2, 12, false))
    }

    @Test
    fun aNextPageIsAskedForOnlyWhileOneIsNamed() {
        val page = load { _, _ -> answer("products?page=3") } as PagingSource.LoadResult.Page
        assertEquals(listOf(1L, 2L), page.data.map { it.id })
        // The next key is the page number read from the named link: page=3 gives 3.
        assertEquals(3, page.nextKey)
        assertNull((load { _, _ -> answer(null) } as PagingSource.LoadResult.Page).nextKey)
    }

    @Test
    fun aFailedRequestIsAnErrorPage() {
        // The exception is caught and returned as an Error result instead of escaping load.
        assertTrue(load { _, _ -> throw IOException("offline") } is PagingSource.LoadResult.Error)
    }
}
