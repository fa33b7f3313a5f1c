/*
 * Models one row of the notification list as Gson reads it. Built through its constructor, a
 * Notification always has a type, because type defaults to an empty NotificationType, but that
 * type's name and referenceId may still be null.
 */
package com.elmerio.models

import com.google.gson.annotations.SerializedName

/** A notification in the shopper's notification list. */
data class Notification(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("type") val type: NotificationType = NotificationType(),
    @SerializedName("note") val note: String? = null,
    @SerializedName("status") val status: Status? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("hex_icon") val hexIcon: String? = null,
    @SerializedName("ago_time") val agoTime: String? = null,
    @SerializedName("campaign") val campaign: Campaign? = null,
) {

    /** What the notification is about: its kind and the order or product it refers to. */
    data class NotificationType(
        @SerializedName("name") val name: Type? = null,
        @SerializedName("reference_id") val referenceId: String? = null,
    )

    /** The order status a notification reports. */
    data class Status(
        @SerializedName("name") val name: String? = null,
    )

    /** The text of a campaign notification. */
    data class Campaign(
        @SerializedName("title") val title: String? = null,
        @SerializedName("content") val content: String? = null,
    )

    /** What a notification is about. */
    enum class Type {
        /**
         * The constant Campaign shares its name with the nested Campaign class, and Product shares
         * its name with the top-level Product class; in type positions, such as the campaign
         * field, those names mean the classes. A name string that is not listed leaves name null.
         */
        @SerializedName("order_status") Order_status,
        @SerializedName("product") Product,
        @SerializedName("rating") Rating,
        @SerializedName("campaign") Campaign,
    }
}
