package com.elmerio.models

import com.google.gson.annotations.SerializedName

/** A notification in the shopper's notification list. */
data class Notification(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("type") val type: Type? = null,
    @SerializedName("note") val note: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("hex_icon") val hexIcon: String? = null,
    @SerializedName("ago_time") val agoTime: String? = null,
    @SerializedName("campaign") val campaign: String? = null,
) {
    enum class Type {
        @SerializedName("order_status") Order_status,
        @SerializedName("product") Product,
        @SerializedName("rating") Rating,
        @SerializedName("campaign") Campaign,
    }
}
