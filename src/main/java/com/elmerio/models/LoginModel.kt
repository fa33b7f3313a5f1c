/*
 * Carries what a sign-in returns; Gson reads it from JSON and it is Parcelable for passing between
 * screens. Besides the account fields, it holds case, which says how the sign-in ended, and the
 * token. The two-argument constructor names id = null so that its call goes to the primary
 * constructor. Without an argument that the secondary constructor lacks, the call would resolve to
 * the secondary constructor itself, a delegation cycle that the compiler rejects.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The answer to a sign-in: the customer's account fields, which [Case] the sign-in ended in and
 * the token that authorizes later requests.
 */
@Parcelize
data class LoginModel(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("mobile") val mobile: String? = null,
    @SerializedName("mobile_code") val mobileCode: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("auth_model") val authModel: AuthModel? = null,
    @SerializedName("case") val case: Case? = null,
    @SerializedName("transaction_completed") val transactionCompleted: Boolean? = null,
    @SerializedName("is_email_verified") val isEmailVerified: Boolean? = null,
    @SerializedName("is_mobile_verified") val isMobileVerified: Boolean? = null,
    @SerializedName("twitter_connected") val twitterConnected: Boolean? = null,
    @SerializedName("apple_connected") val appleConnected: Boolean? = null,
    @SerializedName("snapchat_connected") val snapchatConnected: Boolean? = null,
    @SerializedName("google_connected") val googleConnected: Boolean? = null,
    @SerializedName("facebook_connected") val facebookConnected: Boolean? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("user") val user: User? = null,
) : Parcelable {

    /** A sign-in that carries only its case and the token. */
    constructor(case: Case, token: String?) : this(case = case, token = token, id = null)

    /** How a sign-in ended. */
    enum class Case {
        // A case string that is not listed, or a missing one, leaves case null, so callers that
        // branch on it need a null branch.
        @SerializedName("normal") Normal,
        @SerializedName("authenticated") Authenticated,
        @SerializedName("new_customer") NewCustomer,
    }
}
