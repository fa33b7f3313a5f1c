/*
 * Stamps each outgoing request with the client's context read from stored preferences at send
 * time, so a change of language, currency, scope or login applies to the next request. header()
 * replaces a header of the same name that the request already set.
 */
package com.elmerio.domain.responseHandler

import data.storage.AppSchemaStore
import data.storage.CurrencyPrefs
import data.storage.LanguagePrefs
import data.storage.ScopePrefs
import data.storage.UserSession
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers every API request carries: JSON answers, the signed-in customer's token
 * (Authorization: Bearer), the app language (the store's default one until a language is
 * chosen), the currency and the chosen store scope.
 */
class HttpRequestHeaders(
    private val userShared: UserSession,
    private val currentLanguage: LanguagePrefs,
    private val currentCurrency: CurrencyPrefs,
    private val currentScope: ScopePrefs,
    private val appSchema: AppSchemaStore,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("currency", currentCurrency.currency)
        // A null or empty token adds no Authorization header. Example: token "abc" gives "Bearer
        // abc".
        userShared.token?.takeIf { it.isNotEmpty() }?.let { builder.header("Authorization", "Bearer $it") }
        (currentLanguage.language.isoCode ?: appSchema.getSchema().default)?.let {
            builder.header("Accept-Language", it)
        }
        // Without a chosen scope the header is left out. Example: scope id 7 sends "scope: 7".
        currentScope.getScope()?.id?.let { builder.header("scope", it.toString()) }
        return chain.proceed(builder.build())
    }
}
