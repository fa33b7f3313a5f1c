/*
 * Robolectric tests of the restaurant theme's menu screen and the screens reached from its host.
 * shownMenu waits for a bound MenuFragment and returns it. The tests compare what the screens show
 * with standIn's answers to the same API requests: category tabs and the first page's dishes,
 * search results and the cart's items. The quick-add test chains search, sign-in, the cart and the
 * payment sheet in one flow, so each step depends on the state the one before left. The last tests
 * check that the host swaps its settings and back buttons around the settings destination, and
 * that the support icon starts the support request activity.
 */
package com.elmerio.features.menuTheme

import android.view.View
import android.widget.TextView
import app.options.ProductOptionsViewHolder
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import androidx.navigation.fragment.NavHostFragment
import com.badrsystems.lahmetak.R
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.menuTheme.hostMenu.HostMenuFragment
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantFragment
import com.elmerio.features.menuTheme.search.MenuSearchFragment
import com.elmerio.models.Product
import androidx.navigation.findNavController
import testsupport.AppUnderTest
import app.di.ApplicationComponentImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.menuScreen
import testsupport.restaurantScreen
import testsupport.signIn
import testsupport.standIn
import testsupport.startRestaurant
import testsupport.useRestaurantTheme
import testsupport.waitUntil
import zendesk.support.request.RequestActivity

/** Browsing the menu: category tabs with the first category's dishes, and the menu search. */
@RunWith(RobolectricTestRunner::class)
class MenuBrowseTest {
    @After
    fun storeThemeAgain() = useRestaurantTheme(false)
    private val words get() = ApplicationComponentImpl.provideLanguageWords(AppUnderTest.component)

    /**
     * The menu fragment is bound some time after the activity starts, so it is awaited before
     * being returned.
     */
    private fun MainActivity.shownMenu(): MenuFragment {
        waitUntil { (menuScreen() as? MenuFragment)?.binding != null }
        return menuScreen() as MenuFragment
    }

    @Test
    fun theCategoryTabsListTheirDishes() {
        val activity = startRestaurant()
        val menu = activity.shownMenu()
        val categories = standIn("GET", "products/categories", null).getAsJsonArray("data").size()
        // The menu must show one tab per category in standIn's GET products/categories data.
        waitUntil(15) { menu.binding!!.tabLayout.tabCount == categories }

        // The first ProductsListRestaurantFragment in the menu's child manager is the first tab's
        // page; the lambda looks it up again because pages are attached after the tabs.
        val page = { menu.childFragmentManager.fragments.filterIsInstance<ProductsListRestaurantFragment>().firstOrNull() }
        waitUntil(15) { page()?.adapter?.items?.isNotEmpty() == true }
        // The first page must list exactly the products/offers data, in the same order, compared
        // by id.
        val dishes = standIn("GET", "products/offers", null).getAsJsonArray("data").map { it.asJsonObject.get("id").asLong }
        assertEquals(dishes, page()!!.adapter.items.map { (it as Product).id })
    }

    @Test
    fun theSearchListsTheDishesFound() {
        val activity = startRestaurant()
        activity.shownMenu()
        (activity.restaurantScreen() as HostMenuFragment).binding!!.btnSearch.performClick()
        waitUntil { (activity.restaurantScreen() as? MenuSearchFragment)?.binding != null }
        val search = activity.restaurantScreen() as MenuSearchFragment

        assertEquals(words.blocks.header["search_placeholder"], search.binding!!.etSearch.hint.toString())
        // Setting the text is the only input; no submit action is performed before the results are
        // awaited.
        search.binding!!.etSearch.setText("dates")
        waitUntil(15) { search.searchAdapter.items.isNotEmpty() }
        // The results must equal standIn's products/search answer for the query "dates", in order,
        // compared by id.
        val found = standIn("GET", "products/search?query=dates", null).getAsJsonArray("data").map { it.asJsonObject.get("id").asLong }
        assertEquals(found, search.searchAdapter.items.map { (it as Product).id })
    }

    /** A dish tapped among the search's results is quick-added; a booking one asks a guest to sign in, and opens its checkout once signed in; the search's cart button opens the cart holding the dish. */
    @Test
    fun aDishPickedInTheSearchIsQuickAddedAndABookingAsksToSignIn() {
        val activity = startRestaurant()
        activity.shownMenu()
        // The cart id is awaited because the quick-add and the later cart/$cartId reads need it.
        waitUntil { AppUnderTest.component.provideCartIdShared().getCart()?.cartId != null }
        // pick opens the search from the host's button, types the query, waits until product id's
        // row is laid out and taps its container view; since it starts from HostMenuFragment, the
        // host must be shown again before each call.
        val pick = { typed: String, id: Long ->
            (activity.restaurantScreen() as HostMenuFragment).binding!!.btnSearch.performClick()
            waitUntil { (activity.restaurantScreen() as? MenuSearchFragment)?.binding != null }
            val search = activity.restaurantScreen() as MenuSearchFragment
            assertEquals(words.blocks.header["search_placeholder"], search.binding!!.etSearch.hint.toString())
            search.binding!!.etSearch.setText(typed)
            val row = { search.searchAdapter.items.indexOfFirst { (it as Product).id == id } }
            waitUntil(15) { row() >= 0 && search.binding!!.list.findViewHolderForAdapterPosition(row()) != null }
            search.binding!!.list.findViewHolderForAdapterPosition(row())!!.itemView.findViewById<View>(R.id.container).performClick()
        }
        pick("dates", 202)
        val cartId = AppUnderTest.component.provideCartIdShared().getCartId()
        // Both conditions must hold before the next pick: the app is back on HostMenuFragment, and
        // standIn's cart/$cartId answer lists product 202.
        waitUntil(15) {
            activity.restaurantScreen() is HostMenuFragment && standIn("GET", "cart/$cartId", null).getAsJsonObject("data")
                .getAsJsonArray("items").any { it.asJsonObject.get("product_id").asLong == 202L }
        }

        pick("tasting", 401)
        // No user is signed in yet, so tapping product 401 sends the activity's nav graph to the
        // login sheet.
        waitUntil { activity.findNavController(R.id.nav_host_activity).currentDestination?.id == R.id.hostLoginSheetFragment }

        // Signed in, the booking goes on to its checkout.
        signIn()
        // signIn does not close the login sheet, so the test pops it; the host then goes on with
        // the booking and shows a PaymentSheetFragment found by tag in its child manager.
        activity.findNavController(R.id.nav_host_activity).popBackStack()
        waitUntil { (activity.restaurantScreen() as? HostMenuFragment)?.childFragmentManager?.findFragmentByTag("PaymentSheetFragment") != null }

        // The search's cart button opens the menu's cart, which lists the dish picked first; its checkout opens the payment sheet.
        (activity.restaurantScreen() as HostMenuFragment).binding!!.btnSearch.performClick()
        waitUntil { (activity.restaurantScreen() as? MenuSearchFragment)?.binding != null }
        val search = activity.restaurantScreen() as MenuSearchFragment
        // The search screen's cart button must carry the cart page's "cart" word.
        assertEquals(words.pages.cart["cart"], search.binding!!.clCart.findViewById<TextView>(R.id.tv_cart).text.toString())
        search.binding!!.clCart.performClick()
        // The cart counts as loaded once its progress bar is GONE.
        waitUntil { (activity.restaurantScreen() as? CartFragment)?.binding?.pbLoading?.visibility == View.GONE }
        val cart = activity.restaurantScreen() as CartFragment
        // Only rows that are laid out and are ProductOptionsViewHolder are collected, so the dish
        // is looked for among the visible rows.
        val rows = cart.binding!!.rvCart.let { list -> (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it) as? ProductOptionsViewHolder } }
        // The expected name is that of the item with product_id 202 in standIn's cart answer;
        // first throws if the cart does not hold it.
        val dish = standIn("GET", "cart/$cartId", null).getAsJsonObject("data").getAsJsonArray("items")
            .first { it.asJsonObject.get("product_id").asLong == 202L }.asJsonObject.get("name").asString
        assertTrue(rows.any { it.binding.tvProductName.text.toString() == dish })
        // The btn_add_to_cart view inside incPrices starts the checkout here; the wait then looks
        // for a resumed PaymentSheetFragment in the cart's child manager.
        cart.binding!!.incPrices.findViewById<TextView>(R.id.btn_add_to_cart).performClick()
        waitUntil { cart.childFragmentManager.fragments.any { it is PaymentSheetFragment && it.isResumed } }
    }

    /** The host's settings button opens the settings in the menu host, which shows the back button; back returns to the menu. */
    @Test
    fun settingsOpenFromTheMenuAndBackReturns() {
        val activity = startRestaurant()
        activity.shownMenu()
        val host = activity.restaurantScreen() as HostMenuFragment
        // The settings destination lives in the menu host's own nav controller, not in the
        // activity's.
        val menuHost = host.childFragmentManager.findFragmentById(R.id.host_menu_fragment) as NavHostFragment
        host.binding!!.btnSettings.performClick()
        waitUntil { menuHost.navController.currentDestination?.id == R.id.settingsFragment }
        // While settings is shown the host shows its back button and hides the settings button.
        assertEquals(View.VISIBLE, host.binding!!.btnBack.visibility)
        assertEquals(View.GONE, host.binding!!.btnSettings.visibility)
        host.binding!!.btnBack.performClick()
        // Back must both return to menuFragment and hide the back button again before the settings
        // button is checked.
        waitUntil { menuHost.navController.currentDestination?.id == R.id.menuFragment && host.binding!!.btnBack.visibility == View.GONE }
        assertEquals(View.VISIBLE, host.binding!!.btnSettings.visibility)
    }

    /** The store's Zendesk support shows the menu's support button, which opens the support request screen. */
    @Test
    fun theSupportButtonOpensTheRequestScreen() {
        val activity = startRestaurant()
        val support = activity.shownMenu().binding!!.supportIcon
        assertEquals(View.VISIBLE, support.visibility)
        // The icon's text is the single character "?".
        assertEquals("?", support.text.toString())
        support.performClick()
        // The started intent is read from the activity's shadow and its component's class name
        // compared with RequestActivity's.
        assertEquals(RequestActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
