package com.elmerio.models

import com.google.gson.annotations.SerializedName

/** Whether a cart is still active and what the checkout asks for next (GET cart/{cart}/status). */
data class CartStatus(
    @SerializedName("active") val active: Boolean? = null,
    @SerializedName("next_step") val nextStep: NextStep? = null,
) {

    /** The page the checkout continues on, and its address. */
    data class NextStep(
        @SerializedName("to_page") val toPage: String? = null,
        @SerializedName("url") val url: String? = null,
    )
}
