package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** An article of the store's blog, as listed. */
@Parcelize
data class BlogArticle(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("summary") val summary: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("author") val author: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
) : Parcelable
