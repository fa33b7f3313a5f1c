package app.network

import cache.CacheRequest
import com.google.gson.Gson
import com.google.gson.o_2
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

abstract class BaseRepository {

    /**
     * The reified type lets Gson keep generic arguments, for example List<T>, instead of erasing
     * them.
     */
    inline fun <reified T> getObject(json: o_2): T =
        Gson().fromJson(json, object : TypeToken<T>() {}.type)

    inline fun <reified T> toFlow(
        cache: IconUtils?,
        cacheRequest: CacheRequest?,
        cacheMaxAge: Long = 0,
        forceRefresh: Boolean? = false,
        noinline call: suspend () -> o_2
    ): Flow<T> = flow {
        emit(getObject<T>(call()))
    }
}
