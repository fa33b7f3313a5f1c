/*
 * Declares Retrofit suspend calls for sign-up, verification, the current user, token refresh,
 * contact and profile edits, and account removal. Each call returns the response body as a Gson
 * JsonObject.
 */
package app.api

import com.google.gson.JsonObject
import java.util.HashMap
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Account: auth, profile, contacts, self-delete.
 */
interface AccountApi {
    @POST("auth/register") suspend fun register(@Body body: HashMap<String, Any>): JsonObject
    /**
     * The type string is placed into the path, so this route and verifyAccount serve whatever
     * verification channel the caller names.
     */
    @POST("auth/{type}/send_verification") suspend fun sendVerification(@Path("type") type: String, @Body body: HashMap<String, Any>): JsonObject
    @POST("auth/{type}/verify") suspend fun verifyAccount(@Path("type") type: String, @Body body: HashMap<String, Any>): JsonObject
    @POST("auth/resend_verification") suspend fun resendVerification(@Body body: HashMap<String, Any>): JsonObject
    @GET("auth/user") suspend fun getUser(): JsonObject
    @POST("auth/refresh") suspend fun refreshToken(): JsonObject
    @POST("profile/contacts/update") suspend fun updateContacts(@Body body: HashMap<String, Any>): JsonObject
    /**
     * Parts are sent as the caller built them, so each part must already carry its field name and
     * media type.
     */
    @Multipart @POST("profile/update") suspend fun updateProfile(@Part parts: List<MultipartBody.Part>): JsonObject
    @POST("customers/delete_account") suspend fun deleteAccount(): JsonObject
}
