/*
 * Opens the notifications screen from the settings tab and checks it against the store API. One
 * test taps the first notification and polls the server until it is marked read. The other creates
 * more notifications than one page holds and scrolls until the list has them all. Both call
 * placeholderFirebase, startStore and signIn in that order.
 */
package com.elmerio.features.store.notifications

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.badrsystems.lahmetak.R
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.StoreApiStandIn
import testsupport.currentTabScreen
import testsupport.openInTab
import testsupport.placeOrder
import testsupport.placeholderFirebase
import testsupport.setOrderStatus
import testsupport.signIn
import testsupport.standIn
import testsupport.startStore
import testsupport.waitUntil
import java.net.HttpURLConnection
import java.net.URL

/** Notifications opened from the settings tab: Sara's notification is listed, and tapping it marks it read at the store. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    /**
     * Returns the is_read flag of the first entry of data in the server's notification list; that
     * entry is taken to be the row the test taps.
     */
    private fun readAtTheStore(token: String): Boolean {
        val connection = URL(StoreApiStandIn.url + "notifications").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $token")
        val body = JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonObject
        return body.getAsJsonArray("data")[0].asJsonObject["is_read"].asBoolean
    }

    /**
     * The store updates asynchronously after the tap, so the read flag is polled rather than
     * checked once.
     */
    @Test
    fun myNotificationIsListedAndATapMarksItRead() {
        placeholderFirebase()
        val activity = startStore()
        val token = signIn().token!!
        activity.openInTab(R.id.nav_settings, R.id.action_global_notificationsFragment)
        waitUntil { activity.currentTabScreen() is NotificationsFragment }
        val list = activity.currentTabScreen()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.childCount > 0 }
        assertTrue(list.getChildAt(0).findViewById<TextView>(R.id.tv_title).text.isNotBlank())

        list.getChildAt(0).performClick()
        waitUntil { readAtTheStore(token) }
    }

    /** Paged: with more notifications than one page (12) holds, the list goes on to the next pages. */
    @Test
    fun theListGoesOnPastTheFirstPage() {
        placeholderFirebase()
        val activity = startStore()
        val token = signIn().token!!
        // Each status an order is moved to notifies its customer.
        val order = placeOrder(token)
        // Seven rounds of two status changes give 14 notifications, more than the 12 one page
        // holds, on top of any the customer already had.
        repeat(7) { setOrderStatus(order, "in_progress"); setOrderStatus(order, "delivering") }
        // The total comes from the API's pagination before the screen opens, and it is the count
        // the list must reach.
        val total = standIn("GET", "notifications", token).getAsJsonObject("pagination")["total"].asInt
        assertTrue(total > 12)
        activity.openInTab(R.id.nav_settings, R.id.action_global_notificationsFragment)
        waitUntil { activity.currentTabScreen() is NotificationsFragment }
        val list = activity.currentTabScreen()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.adapter!!.itemCount > 0 }
        // Other tests' orders add notifications too: the list is scrolled to its end until every page is in.
        waitUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); list.adapter!!.itemCount == total }
    }
}
