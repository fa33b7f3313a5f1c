/*
 * A cold Flow that emits one Gson-parsed value per collection. A cached JSON element is used when
 * the cache exists, no refresh is forced, cacheType is non-null and the cache calls that type
 * valid. Otherwise it invokes apiCall, emits the parsed result and then stores the raw element.
 * Cancellation is rethrown on both paths. Cache-path errors are logged and fall back to the
 * network, while network errors are rethrown after mapping through ErrorMapper.
 */
package app.cart

import android.util.Log
import app.network.ErrorMapper
import app.network.NetworkCache
import app.network.RequestFlows
import com.google.gson.Gson
import com.google.gson.JsonElement
import cache.CacheRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the cached response while it is still valid; otherwise loads it from the API,
 * emits it and stores it in the cache.
 */
internal class CachedFetchFlowB(
    private val cache: NetworkCache?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheRequest?,
    private val cacheDuration: Long,
    private val apiCall: suspend () -> JsonElement?,
    private val repository: RequestFlows
) : Flow<Any> {

    /**
     * Each collection runs the whole sequence again, including a fresh API call when the cache
     * does not serve it.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        try {
            // Any one of these three conditions bypasses the cache. A forceRefresh of null counts
            // as not forced.
            if (cache == null || forceRefresh == true || cacheType == null) {
                Log.d("\uD83D\uDD34CacheType --> ", "cache expire ${cacheType?.name}")
            } else if (cache.isValid(cacheType)) {
                Log.d("\uD83D\uDD34CacheType --> ", "from cache cacheType.name" + cacheType.name)
                // A null result from read falls through to the network path.
                val cachedElement = NetworkCache.read(cache, cacheType, cacheDuration)
                if (cachedElement != null) {
                    val gson = Gson()
                    // Cached data is parsed with CachedItemTypeToken, unlike FetchedItemTypeToken
                    // on the API path.
                    val type = CachedItemTypeToken().type
                    val serializedObject: Any = gson.fromJson(cachedElement, type)
                    collector.emit(serializedObject)
                    // The early return ends collection after the cached emission.
                    return
                }
            }

        } catch (e: CancellationException) {
            // This catch must come before the Exception catch so that cancellation is not logged
            // and ignored.
            throw e
        } catch (ignored: Exception) {
            // Read or parse failures in the cache path are logged, and the API is still tried.
            Log.e("exception", ignored.message.toString(), ignored)
        }

        try {
            val element = apiCall.invoke()
            try {
                val gson = Gson()
                val type = FetchedItemTypeToken().type
                val result: Any = gson.fromJson(element, type)
                // The value is emitted before it is cached, so an exception during emission skips
                // the write.
                collector.emit(result)
                Log.d("\uD83D\uDD34CacheType -->", "from API")
                if (cache != null) {
                    // The write runs only when a cache exists, even if cacheType is null.
                    NetworkCache.write(cache, element, cacheType, cacheDuration)
                }
            } catch (error: Throwable) {
                ErrorMapper.toApplicationError(error)
                // The original throwable continues to the outer handler.
                throw error
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general catch can map it.
            throw e
        } catch (error: Throwable) {
            val mapped = ErrorMapper.toApplicationError(error)
            error.message
            // Callers get ErrorMapper's application error instead of the raw failure.
            throw mapped
        }
    }
}
