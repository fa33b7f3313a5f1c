/*
 * Tests the wish list screen opened from the settings tab, under Robolectric, against the local
 * store server. Each test starts the app, signs in with the `sara` account (except the guest
 * test), opens the screen and pumps the main looper until the list shows the server's data. The
 * server is started once per JVM and keeps its state between tests. Tests that change the saved
 * products therefore restore them at the end, so every later test still finds exactly one saved
 * product, 201. openMyWishList holds the setup the last three tests share.
 */
package com.elmerio.features.store.wishList

import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elmerio.models.ProductDetails
import com.badrsystems.lahmetak.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.StoreApiStandIn
import testsupport.currentTabScreen
import testsupport.openInTab
import testsupport.placeholderFirebase
import testsupport.signIn
import testsupport.standIn
import testsupport.startStore
import testsupport.waitUntil
import java.net.HttpURLConnection
import java.net.URL

/** The wish list opened from the settings tab (SettingsNavigationAction "wish_list"). */
@RunWith(RobolectricTestRunner::class)
class WishListTest {
    /** Sara's saved product shows; removing it leaves the placeholder. */
    @Test
    fun mySavedProductShowsAndIsRemoved() {
        placeholderFirebase()
        val activity = startStore()
        // Sign in before the tab opens so the screen's first load already carries the token. The
        // token is also kept to restore the server at the end.
        val token = signIn().token!!
        activity.openInTab(R.id.nav_settings, R.id.action_global_wishListFragment)
        waitUntil { activity.currentTabScreen() is WishListFragment }
        val screen = activity.currentTabScreen()!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.rv_favorites)
        // childCount counts laid-out rows, so the row's views exist before tv_name is read.
        waitUntil { list.childCount == 1 }
        val name = list.getChildAt(0).findViewById<TextView>(R.id.tv_name).text.toString()
        // Either name is accepted because the shown language depends on the saved choice or the
        // schema. Passing the name as the message shows what actually appeared if the check fails.
        assertTrue(name, name in setOf("Sukkari dates", "تمر سكري"))


        list.getChildAt(0).findViewById<View>(R.id.iv_remove).performClick()
        // This waits on the adapter's count, not on laid-out children, which can lag behind the
        // data while a row is being removed.
        waitUntil { list.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.favorite_empty_view).visibility)

        // Puts the stand-in back as it was for the other tests.
        (URL(StoreApiStandIn.url + "products/favorites/201").openConnection() as HttpURLConnection).run {
            // POST re-saves product 201 with the same bearer token. The check fails the test if
            // the server answers anything but 200, rather than leaving later tests waiting on an
            // empty list.
            requestMethod = "POST"
            setRequestProperty("Authorization", "Bearer $token")
            check(responseCode == 200)
        }
    }

    /** A guest is shown the sign-in button instead of a list. */
    @Test
    fun aGuestIsAskedToSignIn() {
        placeholderFirebase()
        val activity = startStore()
        // No signIn here, so the session holds no token and the screen takes its guest path.
        activity.openInTab(R.id.nav_settings, R.id.action_global_wishListFragment)
        waitUntil { activity.currentTabScreen() is WishListFragment }
        val screen = activity.currentTabScreen()!!.requireView()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btn_login).visibility)
        // This is checked at once without waiting, so the adapter must already be empty when the
        // view exists.
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.rv_favorites).adapter!!.itemCount)
    }

    /** Sara's wish list in the settings tab, her one saved product shown; answers her token, the tab's nav controller and the list. */
    private fun openMyWishList(): Triple<String, NavController, RecyclerView> {
        placeholderFirebase()
        val activity = startStore()
        val token = signIn().token!!
        val nav = activity.openInTab(R.id.nav_settings, R.id.action_global_wishListFragment)
        waitUntil { activity.currentTabScreen() is WishListFragment }
        val list = activity.currentTabScreen()!!.requireView().findViewById<RecyclerView>(R.id.rv_favorites)
        // Callers rely on this one row being product 201 at index 0.
        waitUntil { list.childCount == 1 }
        return Triple(token, nav, list)
    }

    /**
     * getParcelable(String) is deprecated. Each !! fails the test if the destination was reached
     * without a "product" argument.
     */
    @Suppress("DEPRECATION")
    private fun NavController.openedProductId() = currentBackStackEntry!!.arguments!!.getParcelable<ProductDetails>("product")!!.id

    /** Open a product: tapping the saved product opens its details. */
    @Test
    fun aSavedProductOpensItsDetails() {
        val (_, nav, list) = openMyWishList()
        // Taps the row itself, not one of its buttons.
        list.getChildAt(0).performClick()
        waitUntil { nav.currentDestination?.id == R.id.productDetailsFragment }
        assertEquals(201L, nav.openedProductId())
    }

    /** Add to the cart: the item's cart button opens the product (ClickDispatcher 12), where it is added. */
    @Test
    fun theCartButtonOpensTheProductToAdd() {
        val (_, nav, list) = openMyWishList()
        list.getChildAt(0).findViewById<View>(R.id.btn_add_to_cart).performClick()
        waitUntil { nav.currentDestination?.id == R.id.productDetailsFragment }
        assertEquals(201L, nav.openedProductId())
    }

    /** Refresh: a pull to refresh shows a product saved meanwhile (on another device, here at the stand-in). */
    @Test
    fun aPullToRefreshShowsAProductSavedMeanwhile() {
        val (token, _, list) = openMyWishList()
        // Product 202 is saved at the server directly, bypassing the app, so only a refresh can
        // bring it into the list.
        standIn("POST", "products/favorites/202", token)
        // This assumes rv_favorites sits directly inside its SwipeRefreshLayout.
        val refresh = list.parent as SwipeRefreshLayout
        // The pull gesture's end: the layout hands it to its listener.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Two items: the saved 201 and the newly saved 202.
        waitUntil { list.adapter!!.itemCount == 2 }
        // Removes 202 so later tests again see only 201.
        standIn("DELETE", "products/favorites/202", token)
    }
}
