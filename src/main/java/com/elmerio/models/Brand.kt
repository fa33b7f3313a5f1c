/*
 * Holds a brand as Gson reads it. Being both Parcelable and Serializable, it can be put into a
 * Bundle by either route, and all its fields are nullable vals.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/** A brand of products. */
@Parcelize
data class Brand(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("banner") val banner: String? = null,
    @SerializedName("description") val description: String? = null,
) : Parcelable, Serializable {
    companion object {
        val CREATOR: Parcelable.Creator<Brand> get() = parcelizeCreator()
    }
}
