/*
 * Watches failed answers for a replacement cart id and saves it. It must sit after
 * ExceptionInterceptor in the chain, nearer the network, so it gets the response before that
 * interceptor turns it into an exception.
 */
package com.elmerio.domain.responseHandler

import com.google.gson.Gson
import com.google.gson.JsonObject
import data.storage.CartPrefs
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Stores the new cart id an error answer carries (error.data.new_cart_id, sent when the cart was
 * replaced on the server), so the next cart request uses it. The answer itself goes on unchanged.
 */
class CartChangedErrorInterceptor(
    private val gson: Gson,
    private val cartPrefs: CartPrefs,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            val newCartId = runCatching {
                // peekBody copies the whole body without consuming it, so the next reader still
                // gets it. A body that is not JSON, lacks the nested objects or holds a non-number
                // id makes runCatching yield null.
                gson.fromJson(response.peekBody(Long.MAX_VALUE).string(), JsonObject::class.java)
                    ?.getAsJsonObject("error")?.getAsJsonObject("data")?.get("new_cart_id")?.asLong
            }.getOrNull()
            // Example: {"error":{"data":{"new_cart_id":42}}} stores 42; without an id nothing is
            // stored.
            newCartId?.let { cartPrefs.setCartId(it) }
        }
        return response
    }
}
