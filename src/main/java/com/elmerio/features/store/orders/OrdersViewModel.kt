package com.elmerio.features.store.orders

import com.elmerio.bases.BaseViewModel
import repository.OrdersRepository

/**
 * Both loaders feed the same paging collector; the first page comes from fetchOrders and later
 * pages from fetchNextOrders.
 */
class OrdersViewModel constructor( private val ordersRepository: OrdersRepository) : BaseViewModel() {

    fun loadOrders() = collectPagingData(
        observable = ordersRepository.fetchOrders(),

        success = {

        }
    )
    fun loadNextOrders() = collectPagingData(
        observable = ordersRepository.fetchNextOrders(),

        success = {

        }
    )
}
