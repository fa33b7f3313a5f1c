package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A blog article with its content (GET blog article). */
@Parcelize
data class ArticleModel(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
) : Parcelable {
    companion object {
        val CREATOR: Parcelable.Creator<ArticleModel> get() = parcelizeCreator()
    }
}
