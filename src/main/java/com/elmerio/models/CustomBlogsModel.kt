/*
 * Holds the blog categories as Gson reads them. Each BlogCategory's properties are vars, so
 * screens can change a category in place, and a missing categories key leaves the list null.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The blog's categories with their articles. */
@Parcelize
data class CustomBlogsModel(
    @SerializedName("categories") val categories: ArrayList<BlogCategory>? = null,
) : Parcelable {

    /** A blog category; [url] lists its articles. */
    @Parcelize
    data class BlogCategory(
        @SerializedName("id") var id: Long? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("url") var url: String? = null,
    ) : Parcelable

    companion object {
        val CREATOR: Parcelable.Creator<CustomBlogsModel> get() = parcelizeCreator()
    }
}
