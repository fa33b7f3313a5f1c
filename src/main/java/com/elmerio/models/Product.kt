/*
 * Carries one product as the store API lists it, read by Gson and passed between screens as a
 * Parcelable. The price, rating, promotion, favorite and feature details sit in nested types, in
 * Price and in ProductDetails.Image, and each one is nullable, so a missing JSON key stays null
 * while id falls back to 0. isSelectedInCart turns the nullable cart flag into a plain Boolean,
 * treating null as not selected. Favorite holds a Product in turn, so a favorites entry nests a
 * whole product inside its status.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A product as listed in the store (cells, lists, favorites). */
@Parcelize
data class Product(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("sku") val sku: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("images") val images: ArrayList<ProductDetails.Image>? = null,
    @SerializedName("product_url") val productUrl: String? = null,
    @SerializedName("regular_price") val regularPrice: Price? = null,
    @SerializedName("sale_price") val salePrice: Price? = null,
    @SerializedName("starting_price") val startingPrice: Price? = null,
    @SerializedName("has_special_price") val hasSpecialPrice: Boolean? = null,
    @SerializedName("discount_percent") val discountPercent: String? = null,
    @SerializedName("calories") val calories: Double? = null,
    @SerializedName("rating") val rating: Rating? = null,
    @SerializedName("promotion") val promotion: Promotion? = null,
    @SerializedName("favorite") val favorite: Favorite? = null,
    @SerializedName("features") val features: Features? = null,
    @SerializedName("is_available") val isAvailable: Boolean? = null,
    @SerializedName("is_available_for_product_details") val isAvailableForProductDetails: Boolean? = null,
    @SerializedName("is_selected_in_cart") val selectedInCart: Boolean? = null,
    @SerializedName("quantity_in_cart") val quantityInCart: Int? = null,
) : Parcelable {

    /** Whether the product is in the shopper's cart (restaurant product rows show a count badge). */
    fun isSelectedInCart(): Boolean = selectedInCart == true

    /** The product's average rating. */
    @Parcelize
    data class Rating(
        @SerializedName("rate") val rate: Float? = null,
        @SerializedName("count") val count: Int? = null,
    ) : Parcelable

    /** The promotion the product is part of, shown as a badge. */
    @Parcelize
    data class Promotion(
        @SerializedName("title") val title: String? = null,
        @SerializedName("sub_title") val subTitle: String? = null,
    ) : Parcelable

    /** Whether the product is in the shopper's favorites; a favorites list holds the product. */
    @Parcelize
    data class Favorite(
        @SerializedName("status") val status: Boolean? = null,
        @SerializedName("product") val product: Product? = null,
    ) : Parcelable

    /** Extra abilities of the product. */
    @Parcelize
    data class Features(
        @SerializedName("availability_notify") val availabilityNotify: AvailabilityNotify? = null,
    ) : Parcelable

    /** How the shopper can ask to be told when the product is back: by e-mail and/or SMS. */
    @Parcelize
    data class AvailabilityNotify(
        @SerializedName("email") val email: Boolean? = null,
        @SerializedName("sms") val sms: Boolean? = null,
    ) : Parcelable {
        /**
         * Among this file's types, only AvailabilityNotify gets such an accessor. Kotlin code can
         * therefore read AvailabilityNotify.CREATOR, but it cannot read Product.CREATOR or the
         * CREATOR of the other nested types this way.
         */
        companion object {
            /**
             * The getter calls parcelizeCreator on every read, which looks up the generated static
             * field by reflection each time.
             */
            val CREATOR: Parcelable.Creator<AvailabilityNotify> get() = parcelizeCreator()
        }
    }
}
