package com.elmerio.features.store.orders

import com.elmerio.bases.BaseViewModel
import androidx.paging.PagingData
import com.elmerio.models.Order
import ik.ValueWrapperSuccessAlt
import ik.ValueWrapperSuccessBeta
import repository.OrdersRepository

/**
 * Both loaders feed the same paging collector; the first page comes from fetchOrders and later
 * pages from fetchNextOrders.
 */
class OrdersViewModel constructor( private val ordersRepository: OrdersRepository) : BaseViewModel() {

    fun loadOrders() = collectPagingData(
        observable = ordersRepository.fetchOrders(),

        success = {
            dispatchDelegate(ValueWrapperSuccessAlt(it))

        }
    )
    fun loadNextOrders() = collectPagingData(
        observable = ordersRepository.fetchNextOrders(),

        success = {
            dispatchDelegate(ValueWrapperSuccessBeta(it))

        }
    )

    /** Loads the pending orders, page by page (the pending tab's list). */
    fun loadUpcomingOrders() = loadNextOrders()

    /** Loads the pending orders again from the first page, after a pull to refresh. */
    fun loadAllUpcomingOrders() = loadNextOrders()

    /** Empties the orders tab's list before it is loaded again. */
    fun clearOrders() = dispatchDelegate(ValueWrapperSuccessAlt(PagingData.empty<Order>()))

    /** Empties the pending orders tab's list before it is loaded again. */
    fun clearOrdersFilter() = dispatchDelegate(ValueWrapperSuccessBeta(PagingData.empty<Order>()))
}
