package com.elmerio.features.store.orderDetails

import com.elmerio.bases.BaseViewModel
import order.OrderErrorHandler
import order.OrderSuccessHandler
import repository.OrdersRepository

class OrderDetailsViewModel(
    private val ordersRepository: OrdersRepository
): BaseViewModel() {

    val orderItems = ArrayList<Any>()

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

}
