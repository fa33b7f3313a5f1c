package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A sound the store's push notifications use: the notification channel it belongs to, where the
 * sound is, and whether the device's default sound plays instead.
 */
@Parcelize
data class NotificationSound(
    @SerializedName("channel_id") val channelId: String? = null,
    @SerializedName("sound_url") val soundUrl: String? = null,
    @SerializedName("use_default_sound") val useDefaultSound: Boolean? = null,
) : Parcelable
