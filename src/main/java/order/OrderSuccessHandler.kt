/*
 * Forwards a successful order fetch to the view model as a success action that carries the order.
 */
package order

import com.elmerio.features.store.orderDetails.OrderDetailsViewModel
import com.elmerio.models.OrderDetails
import com.elmerio.models.ResponseModel

/**
 * Result handler of OrderDetailsViewModel.fetchOrder: sends the loaded order to the screen as
 * GetOrderDetailsSuccess; an answer without an order sends nothing. The view model passes kind 0,
 * its only kind.
 */
class OrderSuccessHandler(
    private val viewModel: OrderDetailsViewModel,
    private val kind: Int
) : (ResponseModel<OrderDetails>) -> Unit {

    override fun invoke(response: ResponseModel<OrderDetails>) {
        // Only the data field is passed on; the response's other fields are dropped.
        response.data?.let { viewModel.dispatchDelegate(GetOrderDetailsSuccess(it)) }
    }
}
