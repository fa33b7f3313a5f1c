/*
 * Holds one image address, nullable and mutable so it can be set after creation, and Parcelable so
 * it can be passed between screens.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** An image the shopper picked or uploaded (gift images, option images), by its address. */
@Parcelize
data class ImageModel(
    @SerializedName("url") var url: String? = null,
) : Parcelable {
    companion object {
        val CREATOR: Parcelable.Creator<ImageModel> get() = parcelizeCreator()
    }
}
