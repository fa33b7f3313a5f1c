package com.elmerio.features.store.orderDetails

import app.network.AlertError
import order.CancelOrderSuccess
import order.ReOrderSuccess
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppUnderTest
import testsupport.awaitEvent
import testsupport.placeOrder
import testsupport.signIn
import testsupport.standIn

/** An order's actions (cancel, reorder) through OrderDetailsViewModel (as the app's DI builds it) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailsTest {

    /** Job: cancel an order (cancelOrder, as the cancel sheet's confirm runs it); a second cancel is refused. */
    @Test
    fun cancelsAnOrderOnlyOnce() {
        val token = signIn().token!!
        val orderId = placeOrder(token)
        val viewModel = AppUnderTest.viewModel<OrderDetailsViewModel>(26)
        viewModel.awaitEvent({ viewModel.cancelOrder(orderId) }) { it is CancelOrderSuccess }
        val order = standIn("GET", "orders/$orderId", token).getAsJsonObject("data")
        assertEquals("canceled", order.getAsJsonObject("status").get("slug").asString)

        val again = AppUnderTest.viewModel<OrderDetailsViewModel>(26)
        val refused = again.awaitEvent({ again.cancelOrder(orderId) }) { it is AlertError || it is CancelOrderSuccess }
        assertEquals("This order can no longer be canceled", (refused as AlertError).error?.message)
    }

    /** Job: reorder - the order's items go into a new cart (reOrder, as the Reorder action runs it). */
    @Test
    fun reorderPutsTheItemsInANewCart() {
        val token = signIn().token!!
        val orderId = placeOrder(token)
        val viewModel = AppUnderTest.viewModel<OrderDetailsViewModel>(26)
        val done = viewModel.awaitEvent({ viewModel.reOrder(orderId) }) { it is ReOrderSuccess || it is AlertError }
        assertEquals("The products were added to a new cart", (done as ReOrderSuccess).message)
        val cart = standIn("GET", "cart/${done.cartId}", token).getAsJsonObject("data")
        assertEquals(201L, cart.getAsJsonArray("items")[0].asJsonObject.get("product_id").asLong)
    }
}
