/*
 * Sends a registration request built from the auth model and the given names.
 */
package app.cart

import repository.AuthRepository
import com.elmerio.models.AuthModel

internal class RegisterLambda(
    private val repository: AuthRepository,
    private val authModel: AuthModel,
    private val firstName: String,
    private val lastName: String,
) {
    suspend operator fun invoke(): Any? {
        // Email is added only when non-empty, by spreading a one-pair or empty array. A null code
        // becomes "". verified_by is "phone" only for the Mobile tab.
        return repository.accountApi.register(hashMapOf(
            "phone" to authModel.mobile,
            "country_code" to authModel.countryCode,
            "country_key" to authModel.countryCode,
            "code" to (authModel.code ?: ""),
            "first_name" to firstName,
            "last_name" to lastName,
            *(if (authModel.email.isNotEmpty()) arrayOf("email" to authModel.email) else arrayOf<Pair<String, Any>>()),
            "verified_by" to if (authModel.authType == AuthModel.TabType.Mobile) "phone" else "email"
        ))
    }
}
