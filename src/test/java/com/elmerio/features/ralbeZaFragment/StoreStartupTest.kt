/*
 * Tests the store host's background startup and what follows from it. It covers bank offers and
 * ads kept in default shared preferences, the ad bar on the home page and on the checkout page,
 * the category bar, and the payment page opened by a forced cart refresh. The Config qualifier
 * runs every test on a 1600dp-tall screen. Startup steps are spread over seconds, so advanceUntil
 * moves the main looper's clock on instead of only waiting. The After step turns bank offers off
 * again on the test API, so the one test that turns them on leaves the rest unchanged.
 */
package com.elmerio.features.ralbeZaFragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import com.badrsystems.lahmetak.R
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.ralbeZaFragment.views.AppAdsView
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.models.AdModel
import data.storage.AdsPrefs
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import data.storage.CartPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.StoreApiStandIn
import testsupport.currentTabScreen
import testsupport.openTab
import testsupport.placeholderFirebase
import testsupport.signIn
import testsupport.standIn
import testsupport.startStore
import java.time.Duration

/** The store host's background startup, its ads and where the cart's status leads, from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class StoreStartupTest {

    @Before
    fun firebase() = placeholderFirebase()

    @After
    fun bankOffersOff() {
        standIn("POST", "_test/app_setting", null, """{"is_bank_offers_enabled": "false"}""")
    }

    /**
     * Uses the same lookup as the other host tests: the primary fragment of the activity's
     * navigation host, cast to RalbeZaFragment.
     */
    private fun host(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_activity)!!
            .childFragmentManager.primaryNavigationFragment as RalbeZaFragment

    /** Moves the clock on (the startup's steps are spread over seconds) until [condition] holds. */
    private fun advanceUntil(condition: () -> Boolean) {
        // Each round runs the main looper for 200 ms of virtual time, then sleeps 20 ms of real
        // time so background threads can post their results. After ten real seconds, check throws
        // with "timed out waiting".
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    /** Background startup: with the store's bank offers on, they are kept (GET bank-offers, pref bank_offers). */
    @Test
    fun theStartupKeepsTheBankOffers() {
        // The flag is set before startStore, so the startup already sees bank offers turned on.
        standIn("POST", "_test/app_setting", null, """{"is_bank_offers_enabled": "true"}""")
        val activity = startStore()
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        advanceUntil { prefs.getString("bank_offers", null) != null }
        // The kept JSON is searched as text for a discount amount of 10.0, the amount carried by
        // the test API's offer.
        assertTrue(prefs.getString("bank_offers", null)!!.contains("\"get_discount_amount\":10.0"))
    }

    /** Ads per page: the home page's ads (GET advertisements, pref app_ads) show in the bar under the top bar. */
    @Test
    fun theHomePagesAdShowsUnderTheTopBar() {
        val activity = startStore()
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        advanceUntil { prefs.getString("app_ads", null) != null }
        // The home page shows its page's ads each time it comes on screen.
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Switching away and back brings the home page on screen again after app_ads has been
        // saved, so it shows the ads it now holds.
        tabs.selectedItemId = R.id.nav_settings
        tabs.selectedItemId = R.id.nav_home_page
        advanceUntil { activity.findViewById<AppAdsView>(R.id.app_ads_view)?.binding?.adContainer?.visibility == View.VISIBLE }
        // Two ads are for the home page: the last one stays in the bar.
        assertEquals("كيف نحمص", activity.findViewById<AppAdsView>(R.id.app_ads_view).binding.tvAdTitle.text.toString())
    }

    /** The checkout page of a cart holding one product, opened from the cart tab: the cart tab and the page, once loading. */
    private fun checkoutPage(activity: MainActivity): Pair<NavController, PaymentSheetFragment> {
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        advanceUntil { prefs.getString("app_ads", null) != null && CartPrefs(activity).getCart()?.cartId != null }
        // Adds one of product 102 to the kept cart directly through the API, as a guest, so the
        // cart tab has an item and a checkout button.
        standIn("POST", "cart/${CartPrefs(activity).getCart()!!.cartId}/item/102/quick-add", null, """{"quantity": 1}""")
        signIn()
        val cartTab = activity.openTab(R.id.nav_cart)
        advanceUntil { (activity.currentTabScreen() as? CartFragment)?.binding != null }
        val cart = activity.currentTabScreen() as CartFragment
        // The button is clicked only once it is shown, which means the cart has loaded its prices.
        advanceUntil { cart.binding!!.incPrices.findViewById<TextView>(R.id.btn_add_to_cart).isShown }
        cart.binding!!.incPrices.findViewById<TextView>(R.id.btn_add_to_cart).performClick()
        // The payment sheet is a DialogFragment added to the cart's child fragment manager. A
        // non-null view means the sheet has been created.
        advanceUntil { (cart.childFragmentManager.fragments.firstOrNull { it is PaymentSheetFragment } as? DialogFragment)?.view != null }
        val payment = cart.childFragmentManager.fragments.first { it is PaymentSheetFragment } as PaymentSheetFragment
        // The web view starts loading the checkout page.
        val web = payment.binding!!.webView
        // Calling onPageStarted on the shadow's web view client makes the sheet run its page-start
        // handling for the payment URL without a real page load.
        shadowOf(web).webViewClient.onPageStarted(web, payment.paymentUrl, null)
        return cartTab to payment
    }

    /** Tap an ad: the checkout page shows the ad meant for it, and a tap opens its products (the offers) in the cart tab. */
    @Test
    fun aTappedCheckoutAdOpensItsProducts() {
        val (cartTab, payment) = checkoutPage(startStore())
        val ad = payment.binding!!.appAdsView
        // The title comes from the ad whose pages include checkout. Tapping it navigates the cart
        // tab's controller, not the sheet.
        assertEquals("عروض الأسبوع", ad.binding.tvAdTitle.text.toString())
        ad.binding.root.performClick()
        advanceUntil { cartTab.currentDestination?.id == R.id.productsCategoryFragment }
        // The offers ad opens productsCategoryFragment with item_id set to "offers" rather than a
        // numeric category id.
        assertEquals("offers", cartTab.currentBackStackEntry!!.arguments!!.getString("item_id"))
    }

    /** Tap an ad: a link ad meant for the checkout page opens its address in the browser, a page ad the store's page in the cart tab. */
    @Test
    fun aTappedCheckoutAdOpensItsLinkOrPage() {
        val activity = startStore()
        val (cartTab, payment) = checkoutPage(activity)
        val web = payment.binding!!.webView
        // The store's ads for checkout, as the startup keeps them; the page shows them each time it loads.
        fun adFor(type: AdModel.Type) {
            // Replaces the kept ads with one checkout ad of the given type, then starts the page
            // again so the sheet reads the new list.
            AdsPrefs(activity).saveAds(arrayListOf(AdModel(description = "إعلان", type = type, pages = arrayListOf("checkout"))))
            shadowOf(web).webViewClient.onPageStarted(web, payment.paymentUrl, null)
        }
        adFor(AdModel.Type(name = "external_link", url = "https://example.com/sale"))
        payment.binding!!.appAdsView.binding.root.performClick()
        // generateSequence takes every started intent until nextStartedActivity returns null, and
        // last picks the most recent one, the intent from this tap.
        assertEquals("https://example.com/sale", generateSequence { shadowOf(activity).nextStartedActivity }.last().dataString)
        adFor(AdModel.Type(name = "page", id = 1))
        payment.binding!!.appAdsView.binding.root.performClick()
        // A page ad with id 1 opens pageInfoFragment in the cart tab, with the id passed as the
        // string page_id.
        advanceUntil { cartTab.currentDestination?.id == R.id.pageInfoFragment }
        assertEquals("1", cartTab.currentBackStackEntry!!.arguments!!.getString("page_id"))
    }

    /** The cart's status at start: an active cart loads the store's categories into the top bar's category tabs. */
    @Test
    fun anActiveCartLoadsTheCategoryBar() {
        val activity = startStore()
        val bar = activity.findViewById<TabLayout>(R.id.tab_layout)
        // The test passes once the bar holds more than one tab. advanceUntil throws after ten
        // seconds if it never does.
        advanceUntil { bar.tabCount > 1 }
    }

    /** Go to checkout from the cart status: a forced cart refresh whose status leads to checkout opens the payment page. */
    @Test
    fun aForcedRefreshOfACartReadyForCheckoutOpensThePaymentPage() {
        val activity = startStore()
        advanceUntil { CartPrefs(activity).getCart()?.cartId != null }
        val cartId = CartPrefs(activity).getCart()!!.cartId
        standIn("POST", "cart/$cartId/item/102/quick-add", null, """{"quantity": 1}""")
        signIn()
        // Posts generate_new_cart as true on the activity's fragment manager. With an item in the
        // cart and a signed-in customer, the refreshed status leads to checkout.
        activity.supportFragmentManager.setFragmentResult("generate_new_cart", bundleOf("generate_new_cart" to true))
        val sheets = host(activity).childFragmentManager
        advanceUntil { sheets.findFragmentByTag("PaymentSheetFragment") != null }
        val payment = sheets.findFragmentByTag("PaymentSheetFragment") as PaymentSheetFragment
        // The URL must be the checkout path for the same cart id followed by a key query
        // parameter, which shows the refresh kept the existing cart.
        assertTrue(payment.paymentUrl.startsWith("${StoreApiStandIn.url}checkout/$cartId?key="))
    }
}
