/*
 * Submits a device token to the store API as a one-entry map under "token".
 */
package app.cart

import repository.DeepLinkRepository

internal class TokenSubmitLambda(
    private val repository: DeepLinkRepository,
    private val token: String,
) {
    suspend operator fun invoke(): Any? {
        return repository.storeApi.registerOnesignal(hashMapOf<String, Any>("token" to token))
    }
}
