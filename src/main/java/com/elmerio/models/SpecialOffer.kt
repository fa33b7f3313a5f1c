/*
 * Models one special offer as Gson reads it: its id, its expiry date kept as the raw string, and
 * an OfferModel that lists the covered products, the tags and the discount rows, each row pairing
 * a quantity with a discount.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A special offer of the store: when it ends and what it covers. */
@Parcelize
data class SpecialOffer(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("expiry_date") val expiryDate: String? = null,
    @SerializedName("offer_model") val offerModel: OfferModel? = null,
) : Parcelable {

    /** What the offer covers: products, tags and its table of discounts. */
    @Parcelize
    data class OfferModel(
        @SerializedName("products") val products: ArrayList<Product>? = null,
        @SerializedName("tags") val tags: ArrayList<Tag>? = null,
        @SerializedName("discounts_table") val discountsTable: ArrayList<Discount>? = null,
    ) : Parcelable

    /** A row of the discounts table. */
    @Parcelize
    data class Discount(
        @SerializedName("quantity") val quantity: Int? = null,
        @SerializedName("discount") val discount: Double? = null,
    ) : Parcelable

    companion object {
        /**
         * Gives the offer a CREATOR that Kotlin code can name; the nested OfferModel and Discount
         * have none of their own.
         */
        val CREATOR: Parcelable.Creator<SpecialOffer> get() = parcelizeCreator()
    }
}
