/*
 * Holds a comment as Gson reads it. reply is itself a Comment, so a chain of replies nests as deep
 * as the answer sends and is parcelled recursively.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A customer's comment on a product or page, with the store's reply. */
@Parcelize
data class Comment(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("comment_date") val commentDate: String? = null,
    @SerializedName("customer") val customer: Customer? = null,
    @SerializedName("reply") val reply: Comment? = null,
) : Parcelable {
    companion object {
        val CREATOR: Parcelable.Creator<Comment> get() = parcelizeCreator()
    }
}
