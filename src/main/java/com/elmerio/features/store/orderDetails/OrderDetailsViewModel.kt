package com.elmerio.features.store.orderDetails

import com.elmerio.bases.BaseViewModel
import order.CancelOrderSuccess
import order.OrderActionItem
import order.OrderErrorHandler
import order.ReOrderSuccess
import order.OrderSuccessHandler
import repository.OrdersRepository

class OrderDetailsViewModel(
    private val ordersRepository: OrdersRepository
): BaseViewModel() {

    val orderItems = ArrayList<Any>()

    /** The actions the order screen offers for the shown order, rebuilt on each load: [orderItems] as the screen reads it. */
    @Suppress("UNCHECKED_CAST")
    val actionsList: ArrayList<OrderActionItem> get() = orderItems as ArrayList<OrderActionItem>

    /**
     * Starts the order request through the base flow runner; the success handler gets this view
     * model and 0, the error handler gets this view model and null.
     */
    fun fetchOrder(orderId: Long) {
        launchFlow(
            ordersRepository.fetchOrder(orderId),
            OrderSuccessHandler(this, 0),
            OrderErrorHandler(this, null)
        )
    }

    /** Cancels the order; the screen gets CancelOrderSuccess with the answer's message. */
    fun cancelOrder(orderId: Long) {
        launchFlow(ordersRepository.cancelOrder(orderId), { sendAction(CancelOrderSuccess(it.message.orEmpty())) })
    }

    /** Reorders the order; the screen gets ReOrderSuccess with the message and the new cart id. */
    fun reOrder(orderId: Long) {
        launchFlow(ordersRepository.reOrder(orderId), { sendAction(ReOrderSuccess(it.message.orEmpty(), it.data?.id ?: 0L)) })
    }

}
