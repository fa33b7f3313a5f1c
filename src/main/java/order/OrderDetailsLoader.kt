/*
 * Callback for OrderDetailsFragment chosen by type. Type 0 refetches the order and returns Unit.
 * Any other type returns the "order_id" argument, or 0 when there are no arguments.
 */
package order

import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import app.databinding.OrderDetailsBinding2

class OrderDetailsLoader(val fragment: OrderDetailsFragment, val type: Int) : () -> Any? {
    override fun invoke(): Any? = when (type) {
        0 -> {
            val binding = fragment.binding as OrderDetailsBinding2?
            if (binding?.refreshLayout?.isRefreshing == false) {
                fragment.viewModel.fetchOrder(fragment.orderId)
            }
            Unit
        }
        else -> {
            val args = fragment.arguments
            if (args != null) {
                args.getLong("order_id", 0L)
            } else {
                0L
            }
        }
    }
}
