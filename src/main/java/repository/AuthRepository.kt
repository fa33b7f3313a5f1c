/*
 * Builds request bodies for the account endpoints from an AuthModel and wraps each call in
 * BaseRepository.toFlow. Contact requests pick phone or e-mail from the model's tab type. Only the
 * two user fetches pass the store cache and the USER key, with their flag as the force-refresh
 * switch. Every other call passes null for both and so reaches the network each time. Sending,
 * verifying and passwordless login share one body shape, so a change to contactBody changes all of
 * them together.
 */
package repository

import app.api.AccountApi
import app.cart.RegisterLambda
import app.network.BaseRepository
import cache.CacheRequest
import cache.StoreCache
import com.elmerio.models.AuthModel
import com.elmerio.models.BaseModel
import com.elmerio.models.LoginModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.User
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

/**
 * Sign-in, verification and the signed-in user, over [AccountApi]. Each call emits the API's
 * answer read into its envelope model.
 */
class AuthRepository(
    api: AccountApi,
    storeCache: StoreCache,
) : BaseRepository() {

    /**
     * Public so code that holds the repository can reach the API and the cache.
     */
    val accountApi = api
    val cache = storeCache

    /** Sends a sign-in code to the phone or e-mail of [authModel]. */
    fun sendVerification(authModel: AuthModel): Flow<BaseModel> =
        toFlow(null, null) { accountApi.sendVerification(authType(authModel), contactBody(authModel)) }

    /** Checks the code sent to the phone or e-mail of [authModel]. */
    fun codeVerification(authModel: AuthModel): Flow<ResponseModel<LoginModel>> =
        toFlow(null, null) { accountApi.verifyAccount(authType(authModel), contactBody(authModel)) }

    /** Signs in with the one-time code of [authModel]; the code is checked like [codeVerification]. */
    fun loginPasswordLess(authModel: AuthModel): Flow<ResponseModel<LoginModel>> =
        toFlow(null, null) { accountApi.verifyAccount(authType(authModel), contactBody(authModel)) }

    /** Sends the code again, by e-mail, SMS or WhatsApp ([resendType]). */
    fun resendCode(authModel: AuthModel, resendType: AuthModel.ResendCodeType): Flow<BaseModel> =
        toFlow(null, null) {
            // The resend body is the contact body plus auth_type and resend_type; resend_type is
            // the enum constant's name in lower case.
            accountApi.resendVerification(
                contactBody(authModel).apply {
                    put("auth_type", authType(authModel))
                    put("resend_type", resendType.name.lowercase())
                }
            )
        }

    /** Registers the new customer of [authModel] as [firstName] [lastName]; answers with the login. */
    fun register(authModel: AuthModel, firstName: String, lastName: String): Flow<ResponseModel<LoginModel>> =
        toFlow(null, null) { RegisterLambda(this, authModel, firstName, lastName)() as JsonObject }

    /** The signed-in user; [retry] reloads it. */
    fun fetchUser(retry: Boolean): Flow<ResponseModel<User>> =
        toFlow(cache, CacheRequest.USER, forceRefresh = retry) { accountApi.getUser() }

    /** The signed-in user, for the settings screen. */
    fun loadUserData(showSkeleton: Boolean): Flow<ResponseModel<User>> =
        toFlow(cache, CacheRequest.USER, forceRefresh = showSkeleton) { accountApi.getUser() }

    /** Asks for a code to confirm the new phone or e-mail of [authModel]. */
    fun sendCode(authModel: AuthModel): Flow<BaseModel> =
        toFlow(null, null) { accountApi.updateContacts(contactBody(authModel)) }

    /** Saves the profile form [parts] (names, birthday, gender, avatar); answers with the updated user. */
    fun updateUser(parts: List<MultipartBody.Part>): Flow<ResponseModel<User>> =
        toFlow(null, null) { accountApi.updateProfile(parts) }

    /** Deletes the signed-in customer's account (POST customers/delete_account). */
    fun deleteAccount(): Flow<BaseModel> =
        toFlow(null, null) { accountApi.deleteAccount() }

    /**
     * Mobile maps to "phone"; every other tab, e-mail included, maps to "email".
     */
    private fun authType(authModel: AuthModel) =
        if (authModel.authType == AuthModel.TabType.Mobile) "phone" else "email"

    /** The phone (with its country code) or the e-mail, and the code when there is one. */
    private fun contactBody(authModel: AuthModel): HashMap<String, Any> {
        val body = if (authModel.authType == AuthModel.TabType.Mobile)
            // Missing values are sent as empty strings, so the phone, country_code or email key is
            // always present.
            hashMapOf<String, Any>("phone" to (authModel.mobile ?: ""), "country_code" to (authModel.countryCode ?: ""))
        else
            hashMapOf<String, Any>("email" to (authModel.email ?: ""))
        // The code key is added only when the model has a code, so one body serves both asking for
        // a code and checking it.
        authModel.code?.let { body["code"] = it }
        return body
    }
}
