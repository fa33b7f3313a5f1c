/*
 * Maps each request and page pair to a file named NAME_page_perPage.json, for example
 * HOME_PAGE_0_0.json for an unpaged entry, and parses it back with Gson. Age is checked only on
 * read, from the file's modification time, and this class deletes no files. The companion
 * functions fix page and perPage at 0 for unpaged answers.
 */
package cache

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.File

/**
 * Disk cache of API answers: one JSON file per [CacheRequest] and page, in the app's cache
 * directory. An entry older than the max age asked for (in milliseconds; 0 means no limit) is
 * not read.
 */
class StoreCache(context: Context) {

    private val dir = File(context.cacheDir, "store_cache")

    private fun file(request: CacheRequest, page: Int, perPage: Int) =
        File(dir, "${request.name}_${page}_$perPage.json")

    /** True when some page of [request] is stored. */
    fun isCached(request: CacheRequest): Boolean =
        dir.listFiles()?.any { it.name.startsWith("${request.name}_") } == true

    /** The stored answer, or null when there is none or it is older than [maxAge]. */
    fun read(request: CacheRequest, maxAge: Long, page: Int, perPage: Int): JsonObject? {
        val file = file(request, page, perPage)
        if (!file.exists()) return null
        // For example, with maxAge 60000 a file written 90000 ms ago returns null; a maxAge of 0
        // or less skips the check.
        if (maxAge > 0 && System.currentTimeMillis() - file.lastModified() > maxAge) return null
        // File and parse errors are not caught here and reach the caller.
        return Gson().fromJson(file.readText(), JsonObject::class.java)
    }

    /** Stores [json] for [request]; does nothing without a request. */
    fun save(json: JsonObject, request: CacheRequest?, maxAge: Long, page: Int, perPage: Int) {
        request ?: return
        // Creates the directory first, so the first save works before it exists.
        dir.mkdirs()
        file(request, page, perPage).writeText(json.toString())
    }

    /** True when [request] has a stored entry, under the name the cached fetch flows use. */
    fun isValid(request: CacheRequest): Boolean = isCached(request)

    companion object {
        /** The unpaged entry of [request] in [cache], or null when missing or older than [maxAge]. */
        @JvmStatic
        fun read(cache: StoreCache, request: CacheRequest, maxAge: Long): JsonObject? =
            cache.read(request, maxAge, 0, 0)

        /** Stores [json] as the unpaged entry of [request]; only a JSON object is stored. */
        @JvmStatic
        fun write(cache: StoreCache, json: JsonElement?, request: CacheRequest?, maxAge: Long) {
            // A JsonArray, a primitive, JsonNull or null is dropped without notice.
            if (json is JsonObject) cache.save(json, request, maxAge, 0, 0)
        }
    }
}
