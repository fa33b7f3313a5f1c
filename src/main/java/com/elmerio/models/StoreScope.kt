package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A branch, city or country the shopper shops from, when the store limits products by scope. */
@Parcelize
data class StoreScope(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
) : Parcelable {
    companion object {
        val CREATOR: Parcelable.Creator<StoreScope> get() = parcelizeCreator()
    }
}
