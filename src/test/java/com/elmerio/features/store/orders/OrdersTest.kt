package com.elmerio.features.store.orders

import testsupport.setOrderStatus
import com.google.android.material.tabs.TabLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.content.ClipboardManager
import android.view.View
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
    /** Job: see my orders and open one - the new order heads the list, its details show its number, and a tap copies it. */
    @Test
    fun myOrderIsListedAndOpens() {
        placeholderFirebase()
        val activity = startStore()
        val orderId = placeOrder(signIn().token!!)
        activity.openTab(R.id.nav_orders)
        val list = activity.currentTabScreen()!!.requireView().findViewById<RecyclerView>(R.id.orders_list)
        waitUntil { list.childCount > 0 }
        val first = list.getChildAt(0)
        assertEquals("#$orderId", first.findViewById<ElmerioTextWithIconView>(R.id.tv_order_number).title.toString())

        first.performClick()
        waitUntil { activity.currentTabScreen() is OrderDetailsFragment }
        val details = activity.currentTabScreen() as OrderDetailsFragment
        waitUntil { details.binding?.paymentMethod?.title?.toString() == "#$orderId" }
        details.binding!!.paymentMethod!!.performClick()
        assertEquals("$orderId", activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
    }

    /** Job: a guest sees the sign-in button in the orders tab, which opens the sign-in sheet. */
    @Test
    fun aGuestIsAskedToSignIn() {
        val activity = startStore()
        activity.openTab(R.id.nav_orders)
        val button = activity.currentTabScreen()!!.requireView().findViewById<View>(R.id.btn_login)
        waitUntil { button.visibility == View.VISIBLE }
        button.performClick()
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
        val token = signIn().token!!
        placeOrder(token)
        activity.openTab(R.id.nav_orders)
        val screen = activity.currentTabScreen()!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.orders_list)
        waitUntil { list.childCount > 0 }
        val count = list.adapter!!.itemCount
        val newer = placeOrder(token)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(screen.findViewById(R.id.layout_refresh_swipe)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil { list.adapter!!.itemCount == count + 1 }
        list.scrollToPosition(0) // the list keeps its place, so the order added above it is scrolled to
        waitUntil { shown(list).firstOrNull() == "#$newer" }
    }

    /** Job: the orders' tabs - the pending tab lists the orders still in progress, not a delivered one. */
    @Test
    fun thePendingTabListsOnlyOrdersInProgress() {
        placeholderFirebase()
        val activity = startStore()
        val token = signIn().token!!
        val delivered = placeOrder(token).also { setOrderStatus(it, "delivered") }
        val pending = placeOrder(token)
        activity.openTab(R.id.nav_orders)
        val screen = activity.currentTabScreen()!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.orders_list)
        waitUntil { "#$delivered" in shown(list) }
        screen.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        waitUntil { shown(list).firstOrNull() == "#$pending" && "#$delivered" !in shown(list) }
    }
}
