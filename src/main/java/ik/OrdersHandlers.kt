/*
 * The orders fragment calls these handlers. Each wrapper type swaps its own adapter into the
 * shared RecyclerView and submits its paging data. observeOrders listens to both adapters' load
 * states to end the refresh and toggle the empty state, so it must be collecting while either tab
 * loads.
 */
package ik

import androidx.paging.LoadState
import androidx.paging.PagingData
import com.elmerio.features.store.orders.OrdersFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.merge

/*
 * The orders screen's handlers of its two paged lists: the orders tab (ordersAdapter) and the
 * pending orders tab (pendingOrdersAdapter) share the one ordersList.
 */

/** Shows the orders tab's list in ordersList and feeds it the page of orders [action] holds. */
@Suppress("UNCHECKED_CAST")
suspend fun handleValueAlt(fragment: OrdersFragment, action: ValueWrapperSuccessAlt<*>) {
    // Setting an adapter makes the RecyclerView discard its current views. The swap is therefore
    // done only when the other tab's adapter is showing.
    fragment.binding?.ordersList?.let { list ->
        if (list.adapter !== fragment.ordersAdapter) list.adapter = fragment.ordersAdapter
    }
    // submitData suspends until this paging data is replaced by a later submit, so the calling
    // coroutine stays inside this call. A null value leaves the list's data unchanged.
    action.value?.let { fragment.ordersAdapter.submitData(it as PagingData<Any>) }
}

/** Shows the pending orders tab's list in ordersList and feeds it the page of orders [action] holds. */
@Suppress("UNCHECKED_CAST")
suspend fun OrdersFragment.handleValueBeta(action: ValueWrapperSuccessBeta<*>) {
    binding?.ordersList?.let { list ->
        if (list.adapter !== pendingOrdersAdapter) list.adapter = pendingOrdersAdapter
    }
    action.value?.let { pendingOrdersAdapter.submitData(it as PagingData<Any>) }
}

/**
 * Follows the load states of both lists: once a first page has loaded or failed, the refresh
 * spinner stops and the empty state shows when the shown list has no orders.
 */
suspend fun OrdersFragment.observeOrders() {
    // merge passes on states from either adapter, so the check below looks at whichever list is
    // shown, not the one that emitted. collectLatest cancels unfinished handling when a newer
    // state arrives.
    merge(ordersAdapter.loadStateFlow, pendingOrdersAdapter.loadStateFlow).collectLatest { states ->
        if (states.refresh !is LoadState.Loading) {
            binding?.layoutRefreshSwipe?.isRefreshing = false
            // For a signed-out user the empty state is left as it is, although the spinner still
            // stops.
            if (userShared.isLoggedIn()) {
                val shown = binding?.ordersList?.adapter
                updateEmptyState(shown != null && shown.itemCount == 0)
            }
        }
    }
}
