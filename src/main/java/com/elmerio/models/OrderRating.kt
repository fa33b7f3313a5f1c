package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** TODO-DOC */
@Parcelize
data class OrderRating(
    @SerializedName("id") val id: Long? = null,
) : Parcelable
