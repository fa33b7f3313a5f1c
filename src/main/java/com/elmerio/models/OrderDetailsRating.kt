/*
 * Models the rating flow for one order as Gson reads it and as Parcelize passes it between
 * screens. The three enabled flags default to false, so a flag missing from the answer reads as
 * false, while store, shipping and products hold the matching content. feedback, along with its
 * content and rating, is declared var, so a step's answer can be written into the same objects
 * after they are read.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Rating an order (GET rating/{order_id}): which steps the store asks for (the store itself, the
 * shipping and the products) and the feedback given in each.
 */
@Parcelize
data class OrderDetailsRating(
    @SerializedName("testimonials_enabled") val testimonialsEnabled: Boolean = false,
    @SerializedName("shipping_enabled") val shippingEnabled: Boolean = false,
    @SerializedName("products_enabled") val productsEnabled: Boolean = false,
    @SerializedName("store") val store: RatingStep? = null,
    @SerializedName("shipping") val shipping: RatingStep? = null,
    @SerializedName("products") val products: ArrayList<RatingProductModel>? = null,
    @SerializedName("thanks_message") val thanksMessage: String? = null,
) : Parcelable {

    /** The store or shipping step: the shipping company, if any, and the feedback given. */
    @Parcelize
    data class RatingStep(
        @SerializedName("company") val company: Company? = null,
        @SerializedName("feedback") var feedback: Feedback? = null,
    ) : Parcelable

    /** A shipping company. */
    @Parcelize
    data class Company(
        @SerializedName("id") val id: Long? = null,
        @SerializedName("name") val name: String? = null,
    ) : Parcelable

    /** A product of the order to rate, and the feedback given on it. */
    @Parcelize
    data class RatingProductModel(
        @SerializedName("product") val product: Product? = null,
        @SerializedName("feedback") var feedback: Feedback? = null,
    ) : Parcelable

    /** The text and score of a rating. */
    @Parcelize
    data class Feedback(
        @SerializedName("content") var content: String? = null,
        @SerializedName("rating") var rating: Float? = null,
    ) : Parcelable

    companion object {
        /**
         * This is a getter, so each read calls parcelizeCreator() again.
         */
        val CREATOR: Parcelable.Creator<OrderDetailsRating> get() = parcelizeCreator()
    }
}
