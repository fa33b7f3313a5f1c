/*
 * Base for repositories that wrap suspend JSON calls in cold flows, where each collection runs the
 * call again, and parse the JSON with Gson.
 */
package app.network

import cache.CacheRequest
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

abstract class BaseRepository {

    /**
     * An anonymous TypeToken subclass keeps T's generic arguments, so list types such as List<X>
     * parse correctly.
     */
    inline fun <reified T> getObject(json: JsonObject): T =
        Gson().fromJson(json, object : TypeToken<T>() {}.type)

    inline fun <reified T> toFlow(
        cache: IconUtils?,
        cacheRequest: CacheRequest?,
        cacheMaxAge: Long = 0,
        forceRefresh: Boolean? = false,
        noinline call: suspend () -> JsonObject
    ): Flow<T> = flow {
        emit(getObject<T>(call()))
    }

    /** Emits the API's answer as it came (its JSON envelope), for the caller to read. */
    fun cachedFetchFlow(call: suspend () -> JsonObject): Flow<Any> = flow {
        emit(call())
    }
}
