/*
 * Converts a failed HTTP answer into an exception. 2xx answers pass through untouched. Otherwise
 * the body is read once, its "error" object yields the message and data, and the status picks the
 * ErrorType. The thrown ApplicationError reaches the suspended call, since it is an IOException.
 */
package com.elmerio.domain.responseHandler

import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Turns every answer that is not 2xx into an [ApplicationError] built from the API's error
 * envelope ({"status", "success": false, "error": {"code", "message", "fields", "data"}}), thrown
 * to the caller of the request.
 */
class ExceptionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.isSuccessful) return response
        val code = response.code
        // A body that is not the envelope leaves the message and data empty.
        val error = response.use {
            runCatching {
                Gson().fromJson(it.body?.string(), JsonObject::class.java)?.getAsJsonObject("error")
            }.getOrNull()
        }
        val message = error?.get("message")?.takeUnless { it.isJsonNull }?.asString
        // Only an object becomes ErrorData, so "data": null or a missing key gives null.
        val data = error?.get("data")?.takeIf { it.isJsonObject }?.let {
            Gson().fromJson(it, ErrorData::class.java)
        }
        throw ApplicationError(message, typeOf(code), code, data)
    }

    /**
     * Example: 404 maps to NotFound, 503 and any other code of 500 or more to ServerSideError, and
     * 409 or 302 to UnexpectedErrorType.
     */
    private fun typeOf(code: Int): ErrorType = when {
        code == 400 -> ErrorType.Network.ClientSide.BadRequest
        code == 401 -> ErrorType.Network.ClientSide.Unauthorized
        code == 403 -> ErrorType.Network.ClientSide.FORBIDDEN
        code == 404 -> ErrorType.Network.ClientSide.NotFound
        code == 410 -> ErrorType.Network.ClientSide.NotExists
        code == 422 -> ErrorType.Network.ClientSide.IncorrectData
        code == 429 -> ErrorType.Network.ClientSide.TooManyRequests
        code >= 500 -> ErrorType.Network.ServerSideError
        else -> ErrorType.UnexpectedErrorType
    }
}
