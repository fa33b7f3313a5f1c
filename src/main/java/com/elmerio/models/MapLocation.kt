package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A place picked on the map: its coordinates, its address text and whether it was confirmed. */
@Parcelize
data class MapLocation(
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lng") val lng: Double? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("is_selected") val isSelected: Boolean? = null,
    /** Whether the map opened for this place shows the place search box. */
    @SerializedName("is_support_location_places") val isSupportLocationPlaces: Boolean? = null,
) : Parcelable
