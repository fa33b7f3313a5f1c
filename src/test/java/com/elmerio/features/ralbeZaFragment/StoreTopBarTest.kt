/*
 * Checks the store host's top bar from a full start. Text typed into the search field drops down
 * found products, a tapped product opens its details, and the entry after the products opens the
 * full results list. The notifications icon opens notifications in whichever tab is on screen.
 * searchAndTap does the typing, waiting and tapping, and homeTab finds the home tab's
 * NavController so its destination can be polled.
 */
package com.elmerio.features.ralbeZaFragment

import android.os.Looper
import android.widget.EditText
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.MixedListAdapter
import com.badrsystems.lahmetak.R
import com.elmerio.features.mainActivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testsupport.openTab
import testsupport.placeholderFirebase
import testsupport.startStore
import testsupport.waitUntil

/** The store host's top bar from the program's start: the search drop-down's taps and the notifications icon. */
@RunWith(RobolectricTestRunner::class)
class StoreTopBarTest {

    @Before
    fun firebase() = placeholderFirebase()

    /**
     * The home tab's NavHostFragment is the one tagged bottomNavigation#0 in the host's child
     * fragment manager.
     */
    private fun homeTab(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_activity)!!.childFragmentManager
            .primaryNavigationFragment!!.childFragmentManager.findFragmentByTag("bottomNavigation#0") as NavHostFragment)
            .navController

    /** Typed text drops down six products; then, as a user taps (the click guard lets a tap through a second on). */
    private fun searchAndTap(activity: MainActivity, position: Int) {
        activity.findViewById<EditText>(R.id.input_text).setText("box")
        val results = activity.findViewById<RecyclerView>(R.id.rv_products)
        // The search waits for typing to pause (a count-down timer), so the clock is moved on.
        val deadline = System.currentTimeMillis() + 10_000
        // Waits until at least six products are listed or ten seconds pass, and does not throw on
        // timeout. The scroll and tap below then act on whatever is listed.
        while ((results.adapter as MixedListAdapter).items.size < 6 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        results.scrollToPosition(position)
        waitUntil { results.findViewHolderForAdapterPosition(position) != null }
        // One more second of main-looper time passes before the tap, so the click guard does not
        // swallow it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        results.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Search drop-down (RalbeZaCallback 4 and 5): a product opens its details, "more" the products found for the text. */
    @Test
    fun aDroppedDownProductOpensItsDetailsAndMoreOpensTheList() {
        val activity = startStore()
        val home = homeTab(activity)
        // Position 6 is the entry after the six products. It opens productsCategoryFragment with
        // the typed text as search_keyword.
        searchAndTap(activity, 6)
        waitUntil { home.currentDestination?.id == R.id.productsCategoryFragment }
        assertEquals("box", home.currentBackStackEntry!!.arguments!!.getString("search_keyword"))
        // Popping back to the home page first means the next navigation starts from the same
        // place.
        home.popBackStack()
        waitUntil { home.currentDestination?.id == R.id.homePageFragment }
        searchAndTap(activity, 0)
        waitUntil { home.currentDestination?.id == R.id.productDetailsFragment }
    }

    /** The notifications icon (RalbeZaCallback 7) opens the notifications in the tab on screen: the home tab, then the orders tab. */
    @Test
    fun theNotificationsIconOpensTheNotifications() {
        val activity = startStore()
        // One second of clock time passes first, as in searchAndTap, so the icon's tap goes
        // through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<android.view.View>(R.id.btn_notifications).performClick()
        waitUntil { homeTab(activity).currentDestination?.id == R.id.notificationsFragment }
        // openTab returns the orders tab's NavController. The same icon then opens notifications
        // in that tab, not in the home tab.
        val orders = activity.openTab(R.id.nav_orders)
        activity.findViewById<android.view.View>(R.id.btn_notifications).performClick()
        waitUntil { orders.currentDestination?.id == R.id.notificationsFragment }
    }
}
