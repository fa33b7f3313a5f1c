package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** An order in the shopper's order list. */
@Parcelize
data class Order(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("reference_id") val referenceId: Long? = null,
    @SerializedName("status") val status: OrderDetails.Status? = null,
    @SerializedName("date") val date: OrderDetails.OrderDate? = null,
    @SerializedName("total") val total: Price? = null,
    @SerializedName("is_pending_payment") val isPendingPayment: Boolean? = null,
    @SerializedName("payment_deadline") val paymentDeadline: Long? = null,
    @SerializedName("order_items") val orderItems: ArrayList<OrderItem>? = null,
) : Parcelable {

    /** An ordered product, by name and quantity. */
    @Parcelize
    data class OrderItem(
        @SerializedName("name") val name: String? = null,
        @SerializedName("quantity") val quantity: Int? = null,
    ) : Parcelable
}
