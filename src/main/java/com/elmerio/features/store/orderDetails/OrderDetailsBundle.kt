package com.elmerio.features.store.orderDetails

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * The arguments of [OrderDetailsFragment]: the order id it reads under "order_id" and the screen
 * title the base fragment reads under "arg_title".
 */
fun OrderDetailsFragment.Companion.createBundle(orderId: Long, title: String?): Bundle =
    bundleOf("order_id" to orderId, "arg_title" to title)
