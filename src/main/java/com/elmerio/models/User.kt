/*
 * Holds the signed-in customer's profile as Gson reads it from JSON by the SerializedName keys,
 * and carries it between screens as a Parcelable. Every field defaults to null, so a key missing
 * from the JSON leaves it unset; the nested Phone and GenderType are read the same way.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The signed-in customer's profile (GET auth/user). */
@Parcelize
data class User(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone") val phone: Phone? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("birthday") val birthday: String? = null,
    @SerializedName("gender") val gender: GenderType? = null,
    @SerializedName("loyalty_program_points") var loyaltyProgramPoints: Long? = null,
) : Parcelable {

    /** A phone number and its country. */
    @Parcelize
    data class Phone(
        @SerializedName("number") val number: String? = null,
        @SerializedName("country_iso") val countryIso: String? = null,
    ) : Parcelable

    /** The customer's gender. */
    enum class GenderType {
        /**
         * Gson maps only the strings "male" and "female" to these constants; any other gender
         * string reads as null.
         */
        @SerializedName("male") Male,
        @SerializedName("female") Female,
    }

    companion object {
        val CREATOR: Parcelable.Creator<User> get() = parcelizeCreator()
    }
}
