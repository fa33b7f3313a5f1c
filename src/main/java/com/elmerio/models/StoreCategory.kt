package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A category of the store's products. */
@Parcelize
data class StoreCategory(
    @SerializedName("id") val id: String? = null,
    @SerializedName("num_id") val numId: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image") val image: String? = null,
) : Parcelable {
    companion object {
        val CREATOR: Parcelable.Creator<StoreCategory> get() = parcelizeCreator()
    }
}
