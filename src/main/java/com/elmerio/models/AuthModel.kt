/*
 * Holds the sign-in form's values, which are read and written as the shopper types, since every
 * property is a var. It is both Parcelable and Serializable, so it can go into a Bundle either
 * way. Strings default to empty rather than null, and code defaults to null.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * What the shopper signs in or registers with: the mobile number with its country code or the
 * e-mail, chosen by [authType], and the one-time code once it has been typed.
 */
@Parcelize
data class AuthModel(
    @SerializedName("auth_type") var authType: TabType = TabType.Mobile,
    @SerializedName("mobile") var mobile: String = "",
    @SerializedName("country_code") var countryCode: String = "",
    @SerializedName("email") var email: String = "",
    @SerializedName("code") var code: String? = null,
) : Parcelable, Serializable {

    /** Sign in by mobile number or by e-mail. */
    enum class TabType {
        @SerializedName("mobile") Mobile,
        @SerializedName("email") Email,
    }

    /** Where the one-time code is sent again. */
    enum class ResendCodeType {
        /**
         * Names where the code is sent again. Whatsapp is the one channel with no matching
         * TabType.
         */
        @SerializedName("email") Email,
        @SerializedName("mobile") Mobile,
        @SerializedName("whatsapp") Whatsapp,
    }

    companion object {
        val CREATOR: Parcelable.Creator<AuthModel> get() = parcelizeCreator()
    }
}
