package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The envelope every store API answer comes in: its status, whether it succeeded, a message and,
 * for lists that page, the paging state.
 */
open class BaseModel(
    @SerializedName("status") val status: Int? = null,
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("pagination") val pagination: Pagination? = null,
) {

    /** Paging state of a list: which page was read and where the next one is. */
    @Parcelize
    data class Pagination(
        @SerializedName("count") val count: Int? = null,
        @SerializedName("total") val total: Int? = null,
        @SerializedName("per_page") val perPage: Int? = null,
        @SerializedName("current_page") var currentPage: Int = 1,
        @SerializedName("total_pages") val totalPages: Int = 1,
        @SerializedName("next") val next: String? = null,
        @SerializedName("links") val links: Links? = null,
    ) : Parcelable {

        /**
         * Whether pages after the last one loaded remain: the server named a next page (this holds
         * while a screen has moved [currentPage] on to the page it asks for next), or, without one,
         * the current page is before the last.
         */
        val hasMorePages: Boolean
            get() = next != null || currentPage < totalPages
    }

    /** Addresses of the next and previous pages. */
    @Parcelize
    data class Links(
        @SerializedName("next") val next: String? = null,
        @SerializedName("previous") val previous: String? = null,
    ) : Parcelable
}
