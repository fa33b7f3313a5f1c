/*
 * Models the loyalty program screen as Gson reads it: the ways to earn points, the prize groups
 * holding prize items, and the shopper's balance, all Parcelable so they can pass between screens.
 * Inside this class the nested Customer shadows the top-level Customer, so the customer field here
 * holds only loyaltyProgramPoints and has no name, city or avatar. The enum fields use
 * @SerializedName wire strings and read as null for strings not listed. PrizeItem.id defaults to 0
 * rather than null, so a prize with no id in the JSON ends up with id 0.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The store's loyalty program as the shopper sees it: the ways to earn points, the prizes to
 * exchange them for and the shopper's balance.
 */
@Parcelize
data class LoyaltyProgram(
    @SerializedName("status") val status: Boolean? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("customer") val customer: Customer? = null,
    @SerializedName("points") val points: ArrayList<Point>? = null,
    @SerializedName("prizes") val prizes: ArrayList<Prize>? = null,
) : Parcelable {

    /** The shopper's balance. */
    @Parcelize
    data class Customer(
        @SerializedName("loyalty_program_points") val loyaltyProgramPoints: Long? = null,
    ) : Parcelable

    /** A way to earn points. */
    @Parcelize
    data class Point(
        @SerializedName("key") val key: PointType? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("points") val points: Long? = null,
        @SerializedName("icon") val icon: String? = null,
        @SerializedName("is_completed") val isCompleted: Boolean? = null,
        @SerializedName("share_store_url") val shareStoreUrl: String? = null,
        @SerializedName("id") val id: Long? = null,
        @SerializedName("conditions") val conditions: ArrayList<Condition>? = null,
    ) : Parcelable

    /** A group of prizes. */
    @Parcelize
    data class Prize(
        @SerializedName("title") val title: String? = null,
        @SerializedName("items") val items: ArrayList<PrizeItem>? = null,
    ) : Parcelable

    /** A prize the points can be exchanged for. */
    @Parcelize
    data class PrizeItem(
        @SerializedName("id") val id: Long = 0,
        @SerializedName("name") val name: String? = null,
        @SerializedName("key") val key: Key? = null,
        @SerializedName("points") val points: Long? = null,
        @SerializedName("product_id") val productID: Long? = null,
        @SerializedName("is_product_available") val isProductAvailable: Boolean? = null,
        @SerializedName("features") val features: Product.Features? = null,
        @SerializedName("has_notified_subscribed") val hasNotifiedSubscribed: Boolean? = null,
    ) : Parcelable

    /** A condition of the program. */
    @Parcelize
    data class Condition(
        @SerializedName("title") val title: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("points") val points: Long? = null,
    ) : Parcelable

    /** Kinds of prize. */
    enum class Key {
        /**
         * FreeProduct is the only kind listed, so any other key string reads as null.
         */
        @SerializedName("free_product") FreeProduct,
    }

    /** Ways to earn points. */
    enum class PointType {
        /**
         * Gson reads the quoted strings, so these upper-case names can change without affecting
         * parsing. NO_KEY is itself a wire value and is distinct from a null key.
         */
        @SerializedName("referring_copy_url") REFERRING_COPY_URL,
        @SerializedName("complete_your_data") COMPLETE_YOUR_DATA,
        @SerializedName("product_rating") PRODUCT_RATING,
        @SerializedName("no_key") NO_KEY,
    }

    companion object {
        /**
         * This is a getter, so each read calls parcelizeCreator() again.
         */
        val CREATOR: Parcelable.Creator<LoyaltyProgram> get() = parcelizeCreator()
    }
}
