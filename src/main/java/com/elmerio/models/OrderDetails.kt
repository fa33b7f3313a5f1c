/*
 * Models an order's details page as Gson reads it, with nested classes for its status, date,
 * shipping, amounts and shipments, all Parcelable for passing between screens. Order in the order
 * list reuses Status and OrderDate, so changes to them reach both screens. canReorder and
 * canCancel default to false, so an answer without them offers neither action.
 * hasValidShipmentInfo is true when either courierName or shippingNumber is non-empty: courierName
 * null with shippingNumber "123" passes, while both null fails. isTrackingAvailable needs only a
 * non-empty trackingLink.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An order with everything its details page shows (GET orders/{order_id}): status, items and
 * their shipments, amounts, payment and what the shopper can still do with it.
 */
@Parcelize
data class OrderDetails(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("reference_id") val referenceId: Long? = null,
    @SerializedName("status") val status: Status? = null,
    @SerializedName("date") val date: OrderDate? = null,
    @SerializedName("source") val source: String? = null,
    @SerializedName("items") val items: ArrayList<OrderProduct>? = null,
    @SerializedName("shipments") val shipments: ArrayList<Shipment>? = null,
    @SerializedName("shipment_branch") val shipmentBranch: ArrayList<Branch>? = null,
    @SerializedName("pickup_branch") val pickupBranch: Branch? = null,
    @SerializedName("shipping") val shipping: Shipping? = null,
    @SerializedName("amounts") val amounts: Amounts? = null,
    @SerializedName("payment_method") val paymentMethod: String? = null,
    @SerializedName("checkout_url") val checkoutUrl: String? = null,
    @SerializedName("invoice_url") val invoiceUrl: String? = null,
    @SerializedName("is_pending_payment") val isPendingPayment: Boolean? = null,
    @SerializedName("payment_deadline") val paymentDeadline: Long? = null,
    @SerializedName("is_price_quote") val isPriceQuote: Boolean? = null,
    @SerializedName("can_reorder") val canReorder: Boolean = false,
    @SerializedName("can_cancel") val canCancel: Boolean = false,
) : Parcelable {

    /** An order status: its code, its name and the colour (#RRGGBB) it is shown in. */
    @Parcelize
    data class Status(
        @SerializedName("slug") val slug: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("color") val color: String? = null,
    ) : Parcelable

    /** When the order was placed. */
    @Parcelize
    data class OrderDate(
        @SerializedName("date") val date: String? = null,
    ) : Parcelable

    /** The shipping company and the order's shipment with its tracking link. */
    @Parcelize
    data class Shipping(
        @SerializedName("company") val company: String? = null,
        @SerializedName("shipment") val shipment: Shipment? = null,
    ) : Parcelable

    /** The order's amounts. */
    @Parcelize
    data class Amounts(
        @SerializedName("sub_total") val subTotal: Price? = null,
        @SerializedName("shipping_cost") val shippingCost: Price? = null,
        @SerializedName("cash_on_delivery") val cashOnDelivery: Price? = null,
        @SerializedName("discounts") val discounts: ArrayList<Discount>? = null,
        @SerializedName("tax") val tax: Tax? = null,
        @SerializedName("total") val total: Price? = null,
        @SerializedName("total_weight") val totalWeight: String? = null,
    ) : Parcelable {

        /** A discount given on the order. */
        @Parcelize
        data class Discount(
            @SerializedName("discount") val discount: Double? = null,
        ) : Parcelable

        /** The tax: its percent and amount. */
        @Parcelize
        data class Tax(
            @SerializedName("percent") val percent: Double? = null,
            @SerializedName("amount") val amount: Price? = null,
        ) : Parcelable
    }

    /** A shipment of some of the order's items. */
    @Parcelize
    data class Shipment(
        @SerializedName("id") val id: Long? = null,
        @SerializedName("type") val type: ShipmentType? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("courier_name") val courierName: String? = null,
        @SerializedName("courier_logo") val courierLogo: String? = null,
        @SerializedName("shipping_number") val shippingNumber: String? = null,
        @SerializedName("tracking_link") val trackingLink: String? = null,
        @SerializedName("ship_from") val shipFrom: ShipFrom? = null,
        @SerializedName("ship_to") val shipTo: ShipTo? = null,
        @SerializedName("packages") val packages: ArrayList<Package>? = null,
    ) : Parcelable {

        /** Whether the shipment carries a courier or a shipping number to show. */
        fun hasValidShipmentInfo(): Boolean = !courierName.isNullOrEmpty() || !shippingNumber.isNullOrEmpty()

        /** Whether the shipment can be tracked. */
        fun isTrackingAvailable(): Boolean = !trackingLink.isNullOrEmpty()

        /** Delivery or pickup; [value] is what the API sends. */
        enum class ShipmentType(val value: String) {
            // Each constant carries its wire string twice: Gson reads the @SerializedName, while
            // value serves code that works with the raw string, so the two have to change
            // together. A type string that is not listed leaves type null.
            @SerializedName("delivery") Delivery("delivery"),
            @SerializedName("pickup") Pickup("pickup"),
        }

        /** The branch the shipment leaves from. */
        @Parcelize
        data class ShipFrom(
            @SerializedName("branch_id") val branchID: Long? = null,
        ) : Parcelable

        /** Where the shipment goes. */
        @Parcelize
        data class ShipTo(
            @SerializedName("country") val country: String? = null,
            @SerializedName("city") val city: String? = null,
            @SerializedName("address_line") val addressLine: String? = null,
        ) : Parcelable

        /** A package of the shipment, holding one order item. */
        @Parcelize
        data class Package(
            @SerializedName("item_id") val itemId: Long? = null,
        ) : Parcelable
    }

    companion object {
        /**
         * This is a getter, so each read calls parcelizeCreator() again instead of keeping one
         * creator.
         */
        val CREATOR: Parcelable.Creator<OrderDetails> get() = parcelizeCreator()
    }
}
