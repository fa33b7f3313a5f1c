/*
 * Describes where an incoming link leads. Gson reads it from JSON and Parcelize passes it between
 * screens. Content is named by id, slug or url, and decodeId turns a missing slug into an empty
 * string, so its callers never see null.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Where an incoming link (app link, AppsFlyer or notification) leads: the kind of screen and the
 * id, slug or address that identifies its content.
 */
@Parcelize
data class DeepLinking(
    @SerializedName("type") val type: DeepLinkType? = null,
    @SerializedName("id") val id: Long? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("url") val url: String? = null,
) : Parcelable {

    /** The slug to resolve through the decode-id route; empty when the link carries an id. */
    val decodeId: String
        get() = slug.orEmpty()

    /** Screens a link can open. */
    enum class DeepLinkType {
        // Gson matches the quoted wire names, not the constant names, and a type string not listed
        // here leaves type null.
        @SerializedName("product_details") ProductDetails,
        @SerializedName("category") Category,
        @SerializedName("brand") Brand,
        @SerializedName("page") Page,
        @SerializedName("tags") Tags,
        @SerializedName("blogs") Blogs,
        @SerializedName("cart") Cart,
        @SerializedName("checkout") Checkout,
        @SerializedName("offers") Offers,
        @SerializedName("rating_details") RatingDetails,
        @SerializedName("external_page") ExternalPage,
    }

    companion object {
        /**
         * This is a getter, so each read calls parcelizeCreator() again instead of keeping one
         * creator.
         */
        val CREATOR: Parcelable.Creator<DeepLinking> get() = parcelizeCreator()
    }
}
