package com.elmerio.models

import com.google.gson.annotations.SerializedName

/** The shopper's orders waiting for a rating. */
data class RatingList(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("real_id") val realId: Long? = null,
    @SerializedName("feedback_status") val feedbackStatus: OrderRating.FeedbackStatusType? = null,
)
