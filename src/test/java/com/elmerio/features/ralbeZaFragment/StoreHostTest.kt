/*
 * Drives the store host fragment, RalbeZaFragment, from a full store start and checks its features
 * end to end. It covers the bottom tabs built from the schema, the cart generated and kept in
 * CartPrefs, the add-to-cart and wish-list taps in a home product cell, a booking result that
 * opens the payment sheet, the search drop-down and a category deep link. Every test reaches the
 * host through the activity's nav_host_activity fragment. Tests wait by polling, because network
 * replies and fragment transactions finish later than the calls that start them.
 */
package com.elmerio.features.ralbeZaFragment

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.MixedListAdapter
import app.ralbeZa.AddBookingProductToCart
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import testsupport.signIn
import testsupport.standIn
import com.elmerio.features.store.homePage.HomePageFragment
import home.sections.ProductsSectionViewHolder
import com.elmerio.models.DeepLinking
import com.badrsystems.lahmetak.R
import com.elmerio.features.mainActivity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import data.storage.CartPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import testsupport.StoreApiStandIn
import testsupport.placeholderFirebase
import testsupport.startStore
import testsupport.waitUntil

/** The store host from the program's start: its tabs, and the cart it gets at start. */
@RunWith(RobolectricTestRunner::class)
class StoreHostTest {

    @Before
    fun firebase() = placeholderFirebase()

    /**
     * Casts the primary navigation fragment of the activity's navigation host. It is called only
     * after startStore has returned, since the cast throws if the host is not in place.
     */
    private fun host(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_activity)!!
            .childFragmentManager.primaryNavigationFragment as RalbeZaFragment

    /** Open the store and switch tabs: a tab per schema tab, one host attached, reselecting pops to the start. */
    @Test
    fun tabsFromTheSchemaSwitchAndReselectPopsToTheStart() {
        val activity = startStore()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // The fifth menu item, settings, is the one whose fragment is tagged bottomNavigation#4
        // below, so the tab order and the tag indexes line up.
        assertEquals(
            listOf(R.id.nav_home_page, R.id.nav_categories, R.id.nav_cart, R.id.nav_orders, R.id.nav_settings),
            (0 until tabs.menu.size()).map { tabs.menu.getItem(it).itemId },
        )
        val hosts = host(activity).childFragmentManager
        tabs.selectedItemId = R.id.nav_settings
        // Selecting a tab attaches its NavHostFragment and detaches the previous one, the home tab
        // tagged #0, rather than removing it. The next assertion checks exactly that.
        waitUntil { hosts.findFragmentByTag("bottomNavigation#4")?.isDetached == false }
        assertTrue(hosts.findFragmentByTag("bottomNavigation#0")!!.isDetached)
        val settings = (hosts.findFragmentByTag("bottomNavigation#4") as NavHostFragment).navController
        settings.navigate(R.id.action_global_wishListFragment)
        waitUntil { settings.currentDestination?.id == R.id.wishListFragment }
        // Selecting the tab that is already selected must pop its stack back to the start
        // destination. This drops the wish list pushed above, so settingsFragment shows again.
        tabs.selectedItemId = R.id.nav_settings
        waitUntil { settings.currentDestination?.id == R.id.settingsFragment }
    }

    /** Get or create a cart: a guest's first start generates a cart (GET cart/generate) and keeps its id. */
    @Test
    fun aCartIsGeneratedAtStartAndKept() {
        val activity = startStore()
        waitUntil { CartPrefs(activity).getCart()?.cartId != null }
    }

    /** A home page product cell: its add-to-cart puts the product into the kept cart, its heart (signed in) into the wish list. */
    @Test
    fun aHomeProductCellsAddToCartAndHeartFillTheCartAndWishList() {
        val activity = startStore()
        waitUntil { CartPrefs(activity).getCart()?.cartId != null }
        val cartId = CartPrefs(activity).getCart()!!.cartId
        val home = (host(activity).childFragmentManager.findFragmentByTag("bottomNavigation#0") as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as HomePageFragment
        val sections = home.binding!!.recyclerView
        waitUntil { (sections.adapter?.itemCount ?: 0) > 2 }
        // RecyclerView binds view holders only for positions that have been laid out. Each list is
        // therefore scrolled and polled before findViewHolderForAdapterPosition can return a
        // holder.
        sections.scrollToPosition(2)
        waitUntil { sections.findViewHolderForAdapterPosition(2) != null }
        val products = (sections.findViewHolderForAdapterPosition(2) as ProductsSectionViewHolder).binding.recyclerView
        products.scrollToPosition(2)
        waitUntil { products.findViewHolderForAdapterPosition(2) != null }
        val cell = products.findViewHolderForAdapterPosition(2)!!.itemView // product 204, without options
        cell.findViewById<View>(R.id.btn_add_to_cart).performClick()
        // The cart is read raw from the API and searched for the product's details path, which is
        // enough to show that product 204 entered this cart id.
        waitUntil { URL(StoreApiStandIn.url + "cart/$cartId").readText().contains("products/204/details") }
        // Sign-in comes after add-to-cart, so the cart check runs as a guest and the heart tap
        // runs signed in.
        val token = signIn().token!!
        cell.findViewById<View>(R.id.btn_like).performClick()
        waitUntil { standIn("GET", "products/favorites", token).getAsJsonArray("data").any { it.asJsonObject.getAsJsonObject("product").get("id").asLong == 204L } }
        // The favorite is removed again so that other tests see the wish list unchanged.
        standIn("DELETE", "products/favorites/204", token) // Sara's wish list as seeded
    }

    /** Child events handled by the host: a signed-in customer's booking (AddBookingProductToCart) opens its new cart's payment page. */
    @Test
    fun aChildsBookingOpensItsCheckout() {
        val activity = startStore()
        signIn()
        val sheets = host(activity).childFragmentManager
        // Posts the fragment result a child screen would post, under the key action, so the host's
        // listener handles AddBookingProductToCart(401) as if a child had sent it.
        sheets.setFragmentResult("action", bundleOf("action" to AddBookingProductToCart(401)))
        waitUntil { sheets.findFragmentByTag("PaymentSheetFragment") != null }
        // The payment URL must start with the API's checkout path, which shows that the host built
        // a checkout link for the booking's cart.
        assertTrue((sheets.findFragmentByTag("PaymentSheetFragment") as PaymentSheetFragment).paymentUrl.startsWith("${StoreApiStandIn.url}checkout/"))
    }

    /** Search from the top bar: typed text searches the products (GET products/search) and up to six drop down. */
    @Test
    fun typedSearchDropsDownTheFoundProducts() {
        val activity = startStore()
        activity.findViewById<EditText>(R.id.input_text).setText("coffee")
        val results = activity.findViewById<RecyclerView>(R.id.rv_products)
        val deadline = System.currentTimeMillis() + 10_000
        // The adapter's count includes its footer, so the products themselves are waited for.
        val found = (results.adapter as MixedListAdapter).items
        // This is a hand-written loop rather than waitUntil. Each round moves the main looper's
        // clock on by 200 ms so the search's delayed work can run. After ten seconds it stops
        // without throwing, leaving the size assertion to report the failure.
        while (found.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        // An empty list means no search result arrived. More than six would break the drop-down's
        // limit.
        assertTrue(found.size in 1..6)
    }

    /** A deep link (the "deep_linking" result AppsFlyer posts) opens its category's products in the tab on screen. */
    @Test
    fun aCategoryDeepLinkOpensItsProducts() {
        val activity = startStore()
        // Posts a Category link for id 20 on the activity's fragment manager, under the same
        // deep_linking key used for the bundle entry.
        activity.supportFragmentManager.setFragmentResult(
            "deep_linking", bundleOf("deep_linking" to DeepLinking(type = DeepLinking.DeepLinkType.Category, id = 20)),
        )
        val home = (host(activity).childFragmentManager.findFragmentByTag("bottomNavigation#0") as NavHostFragment).navController
        waitUntil { home.currentDestination?.id == R.id.productsCategoryFragment }
        // The category id reaches the products screen as the string argument item_id, so 20 is
        // checked as "20".
        assertEquals("20", home.currentBackStackEntry!!.arguments!!.getString("item_id"))
    }
}
