/*
 * Routes the social login screen's web view callbacks by kind. URL callbacks go to onUrlChanged,
 * which ignores them, while page messages carry a JSON payload parsed with Gson. An authorized
 * event stores an authenticated LoginModel holding details.token through the fragment's
 * userShared, and an error-message event sends an AlertError with details.message to the fragment.
 * Other event names are ignored.
 */
package app.lambdas

import app.network.AlertError
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.domain.responseHandler.ErrorType
import com.elmerio.features.authentication.loginBySocial.LoginBySocialFragment
import com.elmerio.models.LoginModel

/**
 * Web view callbacks of the social login screen; [kind] 0 and 1 receive page URLs,
 * any other value receives (event, data) messages posted by the page.
 */
class SocialLoginCallback(
    val fragment: LoginBySocialFragment,
    val kind: Int
) : (String, Any) -> Unit {

    fun onUrlChanged(url: String) {
        // Page URL changes need no handling here.
    }

    override fun invoke(first: String, second: Any) {
        when (kind) {
            1 -> {
                onUrlChanged(first)
            }
            0 -> onUrlChanged(first)
            else -> {
                // Message callbacks must pass the payload as a String, or this cast throws.
                val data = second as String
                when (first) {
                    "mobile::social-authorized" -> {
                        // Expects a payload of the form {"details":{"token":...}}; a missing
                        // details object or token throws instead of saving a login.
                        val token = Gson().fromJson(data, JsonObject::class.java)
                            .getAsJsonObject("details").get("token").asString
                        fragment.userShared.saveLoginModel(LoginModel(LoginModel.Case.Authenticated, token))
                    }
                    "mobile::social-error-message" -> {
                        val message = Gson().fromJson(data, JsonObject::class.java)
                            .getAsJsonObject("details").get("message").asString
                        fragment.sendMainAction(
                            AlertError(ApplicationError(message, errorType = ErrorType.UnexpectedErrorType))
                        )
                    }
                }
            }
        }
    }
}
