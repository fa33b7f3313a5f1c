package com.elmerio.features.store.orders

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
}
