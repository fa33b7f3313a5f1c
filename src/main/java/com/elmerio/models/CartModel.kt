/*
 * Holds a cart as Gson reads it and lets it travel between screens in a Parcel. Everything is
 * nullable, so an answer missing a part, such as the coupon, leaves that property null. products
 * holds ProductDetails, and the totals and the amount left to free shipping are Price values.
 * hasOutOfStockItem is read from the answer, not worked out from products.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The shopper's cart (GET cart/{cart}): its products, totals, coupon and free shipping state. */
@Parcelize
data class CartModel(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("products") val products: ArrayList<ProductDetails>? = null,
    @SerializedName("coupon") val coupon: Coupon? = null,
    @SerializedName("free_shipping") val freeShipping: FreeShipping? = null,
    @SerializedName("cart_total") val cartTotal: Price? = null,
    @SerializedName("loyalty_program") val loyaltyProgram: LoyaltyProgram? = null,
    @SerializedName("has_out_of_stock_item") val hasOutOfStockItem: Boolean? = null,
) : Parcelable {

    /** How far the cart is from free shipping. */
    @Parcelize
    data class FreeShipping(
        @SerializedName("has_free_shipping") val hasFreeShipping: Boolean? = null,
        @SerializedName("remaining_to_free_shipping") val remainingToFreeShipping: Price? = null,
    ) : Parcelable

    /** The coupon applied to the cart. */
    @Parcelize
    data class Coupon(
        @SerializedName("code") val code: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("type") val type: CouponType? = null,
        @SerializedName("value") val value: Double? = null,
        @SerializedName("amount") val amount: Double? = null,
        @SerializedName("expiry_date") val expiryDate: String? = null,
        @SerializedName("usage_limit") val usageLimit: Int? = null,
        @SerializedName("usage_times") val usageTimes: Int? = null,
    ) : Parcelable

    /** A fixed amount off, or a percentage off. */
    enum class CouponType {
        /**
         * Maps fixed to FIXED and percentage to PERCENTAGE; any other type name leaves coupon.type
         * null.
         */
        @SerializedName("fixed") FIXED,
        @SerializedName("percentage") PERCENTAGE,
    }

    companion object {
        /**
         * A getter, so each read calls parcelizeCreator() again.
         */
        val CREATOR: Parcelable.Creator<CartModel> get() = parcelizeCreator()
    }
}
