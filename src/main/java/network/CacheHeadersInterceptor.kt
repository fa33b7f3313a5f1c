/*
 * Rewrites the caching headers of HTTP responses after the rest of the chain has answered,
 * matching the request path against two lists of substrings.
 */
package network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor that sets the Cache-Control header of answers: GET answers of
 * [cachedPaths] may be kept [maxAge] seconds, answers of [uncachedPaths] are never stored.
 */
class CacheHeadersInterceptor(
    private val cachedPaths: List<String>,
    private val uncachedPaths: List<String>,
    private val maxAge: Int,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val path = request.url.encodedPath
        return when {
            // The no-store list is checked first, so a path matching both lists is never cached,
            // whatever the method; matching is by substring, so "/products" also matches
            // "/products/5".
            uncachedPaths.any { path.contains(it) } ->
                response.newBuilder().header("Cache-Control", "no-store").build()
            request.method == "GET" && cachedPaths.any { path.contains(it) } ->
                response.newBuilder().removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=$maxAge").build()
            else -> response
        }
    }
}
