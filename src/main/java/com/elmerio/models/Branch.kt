package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A branch of the store or one of the shopper's addresses: where it is, how to reach it and,
 * for a restaurant branch, its opening state and hours.
 */
@Parcelize
data class Branch(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lng") val lng: Double? = null,
    @SerializedName("formatted") val formatted: String? = null,
    @SerializedName("is_open") val isOpen: Boolean? = null,
    @SerializedName("closest_time") val closestTime: String? = null,
    @SerializedName("preparation_time") val preparationTime: String? = null,
    @SerializedName("is_selected") var isSelected: Boolean? = null,
    @SerializedName("contacts") val contacts: Contacts? = null,
    @SerializedName("working_hours") val workingHours: ArrayList<WorkingHour>? = null,
) : Parcelable {

    /** Phone numbers of a branch. */
    @Parcelize
    data class Contacts(
        @SerializedName("phone") val phone: String? = null,
        @SerializedName("telephone") val telephone: String? = null,
        @SerializedName("whatsapp") val whatsapp: String? = null,
    ) : Parcelable

    /** Opening hours of one day. */
    @Parcelize
    data class WorkingHour(
        @SerializedName("day") val day: String? = null,
    ) : Parcelable

    companion object {
        val CREATOR: Parcelable.Creator<Branch> get() = parcelizeCreator()
    }
}
