/*
 * Describes a branch or address as Gson reads it and as it passes between screens in a Parcel. The
 * restaurant flag is private and reached through isRestaurant and setRestaurant, while isSelected
 * is a public var, so screens mark a branch as picked on the object itself. Both are constructor
 * properties, so they count in equals, hashCode and copy and survive parcelling. Coordinates can
 * come at the top level in lat and lng or inside location, and each is read separately.
 */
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
    @SerializedName("formatted") val formatted: Formatted? = null,
    @SerializedName("is_open") val isOpen: Boolean? = null,
    @SerializedName("closest_time") val closestTime: WorkingHour.Time? = null,
    @SerializedName("preparation_time") val preparationTime: String? = null,
    @SerializedName("is_selected") var isSelected: Boolean? = null,
    @SerializedName("is_restaurant") private var restaurant: Boolean = false,
    @SerializedName("contacts") val contacts: Contacts? = null,
    @SerializedName("working_hours") val workingHours: ArrayList<WorkingHour>? = null,
    @SerializedName("location") val location: Location? = null,
) : Parcelable {

    /** Where a branch is on the map. */
    @Parcelize
    data class Location(
        @SerializedName("lat") val lat: Double? = null,
        @SerializedName("lng") val lng: Double? = null,
    ) : Parcelable

    /** Phone numbers of a branch. */
    @Parcelize
    data class Contacts(
        @SerializedName("phone") val phone: String? = null,
        @SerializedName("telephone") val telephone: String? = null,
        @SerializedName("whatsapp") val whatsapp: String? = null,
    ) : Parcelable

    /** The address written out. */
    @Parcelize
    data class Formatted(
        @SerializedName("address_one") val addressOne: String? = null,
    ) : Parcelable

    /** Opening hours of one day: its name and its time ranges. */
    @Parcelize
    data class WorkingHour(
        @SerializedName("name") val name: String? = null,
        @SerializedName("times") val times: ArrayList<Time>? = null,
    ) : Parcelable {

        /** A time range, from and to. */
        @Parcelize
        data class Time(
            @SerializedName("from") val from: String? = null,
            @SerializedName("to") val to: String? = null,
        ) : Parcelable
    }

    /** Whether the branch was picked for pickup from the restaurant rather than delivery. */
    fun isRestaurant(): Boolean = restaurant

    /**
     * This changes equality too: two branches that differ only in this flag compare unequal after
     * the call, so searching a list by equals for the old object fails.
     */
    fun setRestaurant(restaurant: Boolean) {
        this.restaurant = restaurant
    }

    companion object {
        /**
         * A getter, so every read calls parcelizeCreator() anew.
         */
        val CREATOR: Parcelable.Creator<Branch> get() = parcelizeCreator()
    }
}
