package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A product tag; tapping it lists the products that carry it. */
@Parcelize
data class Tag(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
) : Parcelable
