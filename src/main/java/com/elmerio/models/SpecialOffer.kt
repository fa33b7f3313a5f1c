package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A special offer of the store and the products it covers. */
@Parcelize
data class SpecialOffer(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("expiry_date") val expiryDate: String? = null,
) : Parcelable {
    companion object {
        val CREATOR: Parcelable.Creator<SpecialOffer> get() = parcelizeCreator()
    }
}
