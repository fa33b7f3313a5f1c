/*
 * Holds one store content page for Gson and for Parcelable transfer.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A content page of the store. */
@Parcelize
data class Page(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("content") val content: String? = null,
) : Parcelable {
    companion object {
        /**
         * Lets Kotlin callers write Page.CREATOR.
         */
        val CREATOR: Parcelable.Creator<Page> get() = parcelizeCreator()
    }
}
