/*
 * Clears the stored session when the API rejects a signed-in request. It works only when added to
 * the client ahead of ExceptionInterceptor, because it sees a 401 solely as the ApplicationError
 * thrown further down the chain.
 */
package com.elmerio.domain.responseHandler

import data.storage.UserSession
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Ends the stored session when the API refuses the customer's token (401 to a request that
 * carried one), so later requests go out as a guest; the error still reaches the caller, and the
 * activity logs out on it.
 */
class AuthInterceptor(private val userSession: UserSession) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Read before the request goes out, so the check reflects the state the request was sent
        // in.
        val hadToken = userSession.isLoggedIn()
        try {
            return chain.proceed(chain.request())
        } catch (error: ApplicationError) {
            // Any other failure, or a 401 while signed out, is rethrown with the session left
            // alone.
            if (hadToken && error.errorCode == 401) userSession.clearSession()
            throw error
        }
    }
}
