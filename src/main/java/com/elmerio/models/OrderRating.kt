/*
 * Models one entry of the shopper's ratings list, read from JSON by Gson and passed between
 * screens as a Parcelable; a null feedbackStatus means the rating is not marked as awaited.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** An order in the shopper's ratings list and whether its rating is still awaited. */
@Parcelize
data class OrderRating(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("real_id") val realId: Long? = null,
    @SerializedName("feedback_status") val feedbackStatus: FeedbackStatusType? = null,
) : Parcelable {

    /** Whether the rating is still awaited. */
    enum class FeedbackStatusType {
        /**
         * The only constant, so Gson reads any other feedback_status string as null, the same as a
         * missing one.
         */
        @SerializedName("waiting") Waiting,
    }

    companion object {
        /**
         * Each read of this getter finds the Parcelize-made static field again by reflection;
         * nothing is cached.
         */
        val CREATOR: Parcelable.Creator<OrderRating> get() = parcelizeCreator()
    }
}
