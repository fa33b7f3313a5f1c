/*
 * Serves the signed-in user's orders in two ways. The two order lists are paging flows: each Pager
 * creates a PagedRequestSource that reads pages through OrderApi into ResponseListModel<Order>,
 * using the shared Gson type token. Loading one order's details, cancelling an order and
 * reordering are single requests. Each of those is handed to the inherited toFlow with both cache
 * arguments null.
 */
package repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.api.OrderApi
import app.network.BaseRepository
import app.network.PagedRequestSource
import com.elmerio.models.BaseModel
import com.elmerio.models.CartModel
import com.elmerio.models.Order
import com.elmerio.models.OrderDetails
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user's orders over [OrderApi]: the paged lists and one order's details.
 */
class OrdersRepository(
    api: OrderApi,
) : BaseRepository() {

    val orderApi = api

    /** All orders, page by page. */
    fun fetchOrders(): Flow<PagingData<Order>> = Pager(PagingConfig(PER_PAGE)) {
        // The lambda ignores its second argument, the page size, so only the page number reaches
        // the API. The Pager calls this factory again for each new source it needs.
        PagedRequestSource<Order>(listType, { page, _ -> orderApi.getOrdersByPage(page) })
    }.flow

    /** The orders still in progress (status "pending"), page by page. */
    fun fetchNextOrders(): Flow<PagingData<Order>> = Pager(PagingConfig(PER_PAGE)) {
        // As in fetchOrders, the page size is dropped, and only the fixed status and the page
        // number are sent.
        PagedRequestSource<Order>(listType, { page, _ -> orderApi.getOrdersByStatus("pending", page) })
    }.flow

    /** The details of one order. */
    fun fetchOrder(orderId: Long): Flow<ResponseModel<OrderDetails>> =
        toFlow(null, null) { orderApi.getOrder(orderId) }

    /** Cancels one order; the answer carries the message to show. */
    fun cancelOrder(orderId: Long): Flow<BaseModel> =
        toFlow(null, null) { orderApi.cancelOrder(orderId) }

    /** Orders the items of one order again into a new cart, which the answer carries. */
    fun reOrder(orderId: Long): Flow<ResponseModel<CartModel>> =
        toFlow(null, null) { orderApi.reorder(orderId) }

    companion object {
        const val PER_PAGE = 12
        /**
         * The anonymous TypeToken subclass keeps the Order type argument visible to Gson at
         * runtime, where a plain class literal would lose it. Both pagers share this token.
         */
        private val listType = object : TypeToken<ResponseListModel<Order>>() {}.type
    }
}
