package com.elmerio.models

import com.google.gson.annotations.SerializedName

/**
 * A push notification the app received, posted on the event bus; [additionalData] says what it
 * points at.
 */
data class NotificationAlert(
    @SerializedName("title") val title: String? = null,
    @SerializedName("body") val body: String? = null,
    @SerializedName("additional_data") var additionalData: AdditionalData? = null,
) {

    /** The notification's target: an id, its kind and the address to open. */
    data class AdditionalData(
        @SerializedName("id") val id: Long? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("url") val url: String? = null,
    )
}
