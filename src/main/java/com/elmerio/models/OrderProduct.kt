package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * A product of an order: the product, how many, the options chosen, its amounts and, for digital
 * products and bookings, its codes, files and reservations.
 */
@Parcelize
data class OrderProduct(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("sku") val sku: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("quantity") val quantity: Int? = null,
    @SerializedName("product") val product: Product? = null,
    @SerializedName("options") val options: ArrayList<Option>? = null,
    @SerializedName("amounts") val amounts: Amounts? = null,
    @SerializedName("codes") val codes: ArrayList<Code>? = null,
    @SerializedName("files") val files: ArrayList<Files>? = null,
    @SerializedName("product_reservations") val productReservations: ArrayList<Reservation>? = null,
) : Parcelable {

    /** An option chosen for the product; [value] depends on its type. */
    @Parcelize
    data class Option(
        @SerializedName("id") val id: Long? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("value") val value: @RawValue Any? = null,
        @SerializedName("map_description") val mapDescription: String? = null,
    ) : Parcelable {

        /** A value picked for a radio or checkbox option. */
        @Parcelize
        data class Value(
            @SerializedName("id") val id: Long? = null,
            @SerializedName("name") val name: String? = null,
        ) : Parcelable
    }

    /** The product's amounts in the order. */
    @Parcelize
    data class Amounts(
        @SerializedName("price_without_tax") val priceWithoutTax: Price? = null,
        @SerializedName("total") val total: Price? = null,
    ) : Parcelable

    /** A code of a digital product, such as a card number. */
    @Parcelize
    data class Code(
        @SerializedName("code") val code: String? = null,
    ) : Parcelable

    /** A file of a digital product. */
    @Parcelize
    data class Files(
        @SerializedName("name") val name: String? = null,
        @SerializedName("url") val url: String? = null,
    ) : Parcelable

    /** A booked day and time. */
    @Parcelize
    data class Reservation(
        @SerializedName("day") val day: String? = null,
        @SerializedName("from") val from: String? = null,
        @SerializedName("to") val to: String? = null,
    ) : Parcelable
}
