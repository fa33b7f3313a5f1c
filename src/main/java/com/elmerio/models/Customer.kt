package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The customer shown with a comment or a testimonial. */
@Parcelize
data class Customer(
    @SerializedName("name") val name: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
) : Parcelable
