/*
 * Packs the order id and an optional title into a Bundle; a null title is stored as null.
 */
package navigation

import android.os.Bundle
import androidx.core.os.bundleOf

/** Arguments of the order details screen: the order's id under "order_id" and its title under "arg_title". */
object OrderDetailsArgs {

    fun create(orderId: Long, title: String?): Bundle = bundleOf("order_id" to orderId, "arg_title" to title)
}
