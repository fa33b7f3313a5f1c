package com.elmerio.models

import com.google.gson.annotations.SerializedName

/** Whether a cart is still active and what the checkout asks for next (GET cart/{cart}/status). */
data class CartStatus(
    @SerializedName("active") val active: Boolean? = null,
    @SerializedName("next_step") val nextStep: String? = null,
)
