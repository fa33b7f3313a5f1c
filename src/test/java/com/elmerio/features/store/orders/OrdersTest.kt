/*
 * Drives the orders tab of the running store app from the outside. It checks the listing, opening
 * and copying of an order, the guest sign-in prompt, pull-to-refresh, status tabs and paging.
 * Orders are placed through testsupport with the signed-in customer's token and recorded in a
 * list. An @After hook cancels every recorded order, so each test leaves the shared backend data
 * as it found it. Screens are read through currentTabScreen and polled with waitUntil, because
 * loading happens asynchronously.
 */
package com.elmerio.features.store.orders

import android.content.ClipboardManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import org.junit.After
import testsupport.cancelOrder
import testsupport.setOrderStatus
import testsupport.standIn
import android.view.View
import app.di.ApplicationComponentImpl
import testsupport.AppUnderTest
import androidx.recyclerview.widget.RecyclerView
import com.badrsystems.lahmetak.R
import com.elmerio.features.authentication.hostLogin.HostLoginFragment
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import com.elmerio.views.widgets.ElmerioTextWithIconView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.currentTabScreen
import testsupport.openTab
import testsupport.placeOrder
import testsupport.placeholderFirebase
import testsupport.signIn
import testsupport.startStore
import testsupport.waitUntil

/** The orders tab as a signed-in customer reaches it from the start, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrdersTest {
    /**
     * A getter rather than a stored value, so it reads the language words from the current
     * AppUnderTest component on every use.
     */
    private val words get() = ApplicationComponentImpl.provideLanguageWords(AppUnderTest.component)
    /**
     * Set only by tests that sign in. The guest test never assigns it, which works because the
     * cleanup only reads it for orders that were placed.
     */
    private lateinit var token: String
    /**
     * Every order id placed through order(), kept so cancelTheOrdersPlaced can undo them; it stays
     * empty in tests that place nothing.
     */
    private val placed = mutableListOf<Long>()

    /** Places an order for Sara at the stand-in (as from another device); it is cancelled after the test. */
    private fun order(): Long = placeOrder(token).also { placed += it }

    /** Sara's points, stock and ratings list as the other tests expect them. */
    @After
    fun cancelTheOrdersPlaced() = placed.forEach { cancelOrder(token, it) }

    /** Job: see my orders and open one - the new order heads the list, its details show its number, and a tap copies it. */
    @Test
    fun myOrderIsListedAndOpens() {
        placeholderFirebase()
        val activity = startStore()
        token = signIn().token!!
        // Placed after sign-in because it needs the token, and before the tab opens so the first
        // load already includes it.
        val orderId = order()
        activity.openTab(R.id.nav_orders)
        val list = activity.currentTabScreen()!!.requireView().findViewById<RecyclerView>(R.id.orders_list)
        waitUntil { list.childCount > 0 }
        // The newest order is expected in the first row, so the order just placed must be child 0.
        val first = list.getChildAt(0)
        // The number view's title carries a leading "#", so order 7 shows "#7".
        assertEquals("#$orderId", first.findViewById<ElmerioTextWithIconView>(R.id.tv_order_number).title.toString())

        first.performClick()
        waitUntil { activity.currentTabScreen() is OrderDetailsFragment }
        val details = activity.currentTabScreen() as OrderDetailsFragment
        // The details screen fills asynchronously; the check waits until the paymentMethod view's
        // title shows this order's number.
        waitUntil { details.binding?.paymentMethod?.title?.toString() == "#$orderId" }
        details.binding!!.paymentMethod!!.performClick()
        // The clipboard gets the bare number without "#", so order 7 is copied as "7".
        assertEquals("$orderId", activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
    }

    /** Job: a guest sees the sign-in button in the orders tab, which opens the sign-in sheet. */
    @Test
    fun aGuestIsAskedToSignIn() {
        val activity = startStore()
        activity.openTab(R.id.nav_orders)
        val button = activity.currentTabScreen()!!.requireView().findViewById<View>(R.id.btn_login)
        waitUntil { button.visibility == View.VISIBLE }
        // The label must match the "login" entry of the header words, not a fixed string.
        assertEquals(words.blocks.header["login"], (button as android.widget.Button).text.toString())
        button.performClick()
        // A guest tapping the button must land on the host sign-in screen inside the current tab.
        waitUntil { activity.currentTabScreen() is HostLoginFragment }
    }

    /** The order numbers the orders list shows, top first. */
    private fun shown(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<ElmerioTextWithIconView>(R.id.tv_order_number).title.toString() }

    /** Job: refresh my orders - a pull shows an order placed meanwhile (on another device, here at the stand-in) at the top. */
    @Test
    fun aPullShowsAnOrderPlacedMeanwhile() {
        placeholderFirebase()
        val activity = startStore()
        token = signIn().token!!
        activity.openTab(R.id.nav_orders)
        val screen = activity.currentTabScreen()!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.orders_list)
        waitUntil { list.childCount > 0 }
        // Placed only after the first page is shown, so it can appear only through the refresh
        // below.
        val newer = order()
        // SwipeRefreshLayout keeps its listener in the private field mListener. Calling that
        // listener's onRefresh runs the screen's refresh handler without simulating a drag
        // gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(screen.findViewById(R.id.layout_refresh_swipe)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The list keeps its place, so the order added above it is scrolled to.
        waitUntil { list.scrollToPosition(0); shown(list).firstOrNull() == "#$newer" }
    }

    /** Job: the orders' tabs - the pending tab lists the orders still in progress, not a delivered one; the first tab all again. */
    @Test
    fun thePendingTabListsOnlyOrdersInProgress() {
        placeholderFirebase()
        val activity = startStore()
        token = signIn().token!!
        // Marked delivered right after placing, so it must drop out of the in-progress tab.
        val delivered = order().also { setOrderStatus(it, "delivered") }
        val pending = order()
        activity.openTab(R.id.nav_orders)
        val screen = activity.currentTabScreen()!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.orders_list)
        // The first tab lists every status, so the delivered order must show up before any tab
        // switch.
        waitUntil { "#$delivered" in shown(list) }
        // Tab index 1 is the in-progress filter; index 0 lists all orders.
        screen.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        // Both conditions are polled together because the list swaps its content asynchronously
        // after the tab changes.
        waitUntil { shown(list).firstOrNull() == "#$pending" && "#$delivered" !in shown(list) }
        screen.findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)!!.select()
        waitUntil { "#$delivered" in shown(list) && "#$pending" in shown(list) }
    }

    /** Job: load more of my orders - past the first page (12), scrolling down brings the next, down to her oldest (the seed's #5001). */
    @Test
    fun scrollingDownLoadsTheNextPage() {
        placeholderFirebase()
        val activity = startStore()
        token = signIn().token!!
        // The server's pagination total is the customer's order count before this test adds any.
        val total = standIn("GET", "orders", token).getAsJsonObject("pagination").get("total").asInt
        // Tops the count up to 13, one more than a page. A total of 5 places 8 orders, and a total
        // of 13 or more places none, since repeat runs zero times for a non-positive count.
        repeat(13 - total) { order() } // only while she has one page or less
        activity.openTab(R.id.nav_orders)
        val list = activity.currentTabScreen()!!.requireView().findViewById<RecyclerView>(R.id.orders_list)
        waitUntil { list.childCount > 0 }
        // Scrolls to the last loaded item on every poll; each scroll to the end lets the next page
        // load until "#5001" is last.
        waitUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); shown(list).lastOrNull() == "#5001" }
        // Total 5 expects 13 items, while total 20 expects all 20, because nothing was added.
        assertEquals(maxOf(total, 13), list.adapter!!.itemCount)
    }
}
