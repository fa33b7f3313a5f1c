/*
 * OkHttp calls authenticate on each 401; returning null gives up, and returning a request retries
 * it.
 */
package com.elmerio.models

import data.storage.UserSession
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 from the store API: a request that went out without the signed-in customer's
 * token is sent once more with it; otherwise the 401 stands and reaches the app.
 */
class AuthAuthenticator(private val userSession: UserSession) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val token = userSession.token
        // A request that already carries Authorization is never retried, so a rejected token ends
        // after one retry instead of looping.
        if (token.isNullOrEmpty() || response.request.header("Authorization") != null) return null
        return response.request.newBuilder().header("Authorization", "Bearer $token").build()
    }
}
