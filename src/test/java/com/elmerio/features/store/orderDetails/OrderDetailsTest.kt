package com.elmerio.features.store.orderDetails

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.badrsystems.lahmetak.R
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.orderDetails.subControllers.CancelOrderSheetFragment
import com.elmerio.features.store.orders.OrdersFragment
import com.elmerio.views.widgets.ElmerioTextWithIconView
import data.storage.CartPrefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.currentTabScreen
import testsupport.openInTab
import testsupport.placeOrder
import testsupport.placeholderFirebase
import testsupport.signIn
import testsupport.standIn
import testsupport.startStore
import testsupport.waitUntil

/** An order's main action (cancel, reorder) tapped on its details screen in the orders tab, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailsTest {
    private lateinit var activity: MainActivity
    private lateinit var token: String

    /** Starts the app, signs Sara in, places an order of hers and opens its details in the orders tab. */
    private fun openNewOrder(): Long {
        placeholderFirebase()
        activity = startStore()
        token = signIn().token!!
        val orderId = placeOrder(token)
        activity.openInTab(R.id.nav_orders, R.id.action_global_orderDetails, bundleOf("order_id" to orderId))
        waitUntil { (activity.currentTabScreen() as? OrderDetailsFragment)?.binding?.paymentMethod?.title?.toString() == "#$orderId" }
        return orderId
    }

    private fun details() = activity.currentTabScreen() as OrderDetailsFragment

    /** The order's main action button (the first action the screen offers). */
    private fun mainAction() = details().binding!!.titleWithIcon

    /** Job: cancel an order - where the store offers no reorder, cancelling is the main action; once cancelled, nothing is offered. */
    @Test
    fun cancelsAnOrderOnce() {
        standIn("POST", "_test/app_setting", null, """{"can_re_order": "false"}""")
        try {
            val orderId = openNewOrder()
            assertEquals(View.VISIBLE, mainAction().visibility)
            mainAction().performClick()
            waitUntil { sheets().any { it is CancelOrderSheetFragment && it.view != null } }
            val sheet = sheets().first { it is CancelOrderSheetFragment } as CancelOrderSheetFragment
            sheet.binding!!.btnCancel.performClick()
            waitUntil { activity.currentTabScreen() is OrdersFragment }
            val order = standIn("GET", "orders/$orderId", token).getAsJsonObject("data")
            assertEquals("canceled", order.getAsJsonObject("status").get("slug").asString)

            // Back in the list, the order opens again: nothing is offered any more.
            val list = activity.currentTabScreen()!!.requireView().findViewById<RecyclerView>(R.id.orders_list)
            waitUntil { rowOf(list, orderId) != null }
            rowOf(list, orderId)!!.performClick()
            waitUntil { (activity.currentTabScreen() as? OrderDetailsFragment)?.binding?.paymentMethod?.title?.toString() == "#$orderId" }
            assertEquals(View.GONE, mainAction().visibility)
        } finally {
            standIn("POST", "_test/app_setting", null, """{"can_re_order": "true"}""")
        }
    }

    private fun sheets(): List<Fragment> = details().childFragmentManager.fragments

    /** The orders list's row of order [orderId]. */
    private fun rowOf(list: RecyclerView, orderId: Long): View? = (0 until list.childCount).map { list.getChildAt(it) }
        .firstOrNull { it.findViewById<ElmerioTextWithIconView>(R.id.tv_order_number)?.title?.toString() == "#$orderId" }

    /** Job: reorder - the main action puts the order's items in a new cart, which the cart tab then shows. */
    @Test
    fun reorderFillsANewCart() {
        openNewOrder()
        mainAction().performClick()
        val cartPrefs = CartPrefs(activity)
        waitUntil { activity.currentTabScreen()?.javaClass?.simpleName == "CartFragment" }
        val cart = standIn("GET", "cart/${cartPrefs.getCartId()}", token).getAsJsonObject("data")
        assertEquals(201L, cart.getAsJsonArray("items")[0].asJsonObject.get("product_id").asLong)
    }
}
