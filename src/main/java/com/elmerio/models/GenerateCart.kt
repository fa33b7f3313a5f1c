package com.elmerio.models

import com.google.gson.annotations.SerializedName

/**
 * The shopper's cart as kept on the device: its id, how many items it holds and whether it has
 * been assigned to the signed-in customer.
 */
data class GenerateCart(
    @SerializedName("cart_id") var cartId: Long? = null,
    @SerializedName("count") var count: Int = 0,
    @SerializedName("assign") var assign: Boolean? = null,
)
