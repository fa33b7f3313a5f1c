/*
 * Robolectric tests of the menu's cart bar and of checking out from the menu's cart. The first
 * test lets one activity create a cart, finishes it, fills the cart through standIn, and starts a
 * fresh activity so the bar is built from the filled cart; it checks the count, the total, and
 * that the send-order button moves the menu host to cartFragment. The second test signs in, opens
 * the cart, places the order through the payment sheet's URL, hands the thank-you page's message
 * to the web view's Android interface, and checks the order details screen. The order is cancelled
 * in finally so later tests find the account as before.
 */
package com.elmerio.features.menuTheme

import androidx.navigation.fragment.NavHostFragment
import com.badrsystems.lahmetak.R
import com.elmerio.features.menuTheme.menu.MenuFragment
import android.widget.TextView
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.google.gson.JsonParser
import java.net.URL
import app.di.ApplicationComponentImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import testsupport.StoreApiStandIn
import testsupport.cancelOrder
import testsupport.signIn
import web.JavascriptBridge
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.menuScreen
import testsupport.restaurantScreen
import testsupport.AppUnderTest
import testsupport.standIn
import testsupport.startRestaurant
import testsupport.useRestaurantTheme
import testsupport.waitUntil

/** The menu's cart bar: the count and total of the cart's dishes, and sending the order opens the cart. */
@RunWith(RobolectricTestRunner::class)
class MenuCartBarTest {
    @After
    fun storeThemeAgain() = useRestaurantTheme(false)
    private val words get() = ApplicationComponentImpl.provideLanguageWords(AppUnderTest.component)

    @Test
    fun theCartBarShowsTheDishesAndSendsTheOrderToTheCart() {
        // A first visit leaves the app a cart, which then holds two dishes.
        val firstVisit = startRestaurant()
        // The cart id exists only once the first activity has stored it; getCartId below reads it.
        waitUntil { AppUnderTest.component.provideCartIdShared().getCart()?.cartId != null }
        // Finishing the first activity lets the second startRestaurant build its menu with both
        // items already in the cart.
        firstVisit.finish()
        val cartId = AppUnderTest.component.provideCartIdShared().getCartId()
        // Two of product 201 and one of 202 are two distinct dishes, so cartItems.size is 2
        // although the quantities add up to 3.
        standIn("POST", "cart/$cartId/item/201/add", null, """{"quantity": 2}""")
        standIn("POST", "cart/$cartId/item/202/add", null, """{"quantity": 1}""")

        val activity = startRestaurant()
        waitUntil { (activity.menuScreen() as? MenuFragment)?.binding != null }
        val menu = activity.menuScreen() as MenuFragment
        waitUntil(15) { menu.sharedViewModel.cartItems.size == 2 }
        val bar = menu.binding!!.viewCartTotal
        // contains("2") accepts the count anywhere in the text, whatever words surround it.
        assertTrue(bar.tvProductsCount.text.contains("2"))
        val total = standIn("GET", "cart/$cartId", null).getAsJsonObject("data").getAsJsonObject("cart_total").get("amount").asDouble
        // Only the whole part of the amount is compared: toInt truncates, so an amount of 57.5
        // requires "57" somewhere in the total text.
        assertTrue(bar.tvCartTotal.text.contains(total.toInt().toString()))

        assertEquals(words.pages.cart["send_order"], bar.btnSendOrder.text.toString())
        bar.btnSendOrder.performClick()
        // The send-order button moves the menu host's nav controller, not the activity's.
        val menuHost = activity.restaurantScreen()!!.childFragmentManager.findFragmentById(R.id.host_menu_fragment) as NavHostFragment
        waitUntil { menuHost.navController.currentDestination?.id == R.id.cartFragment }
    }

    /** Check out from the menu's cart: the payment sheet opens on the cart's checkout page, and the order placed there opens its details. */
    @Test
    fun checkingOutFromTheMenuCartOpensTheOrder() {
        val activity = startRestaurant()
        // Both the cart id and the bound menu are awaited before an item is added and the cart bar
        // is tapped.
        waitUntil { AppUnderTest.component.provideCartIdShared().getCart()?.cartId != null && (activity.menuScreen() as? MenuFragment)?.binding != null }
        val cartId = AppUnderTest.component.provideCartIdShared().getCartId()
        standIn("POST", "cart/$cartId/item/201/add", null, """{"quantity": 1}""")
        // The token from this sign-in places the order below and cancels it in finally.
        val token = signIn().token!!
        (activity.menuScreen() as MenuFragment).binding!!.viewCartTotal.cartContainer.performClick()
        // The cart replaces the menu inside the menu host, so it is reached through menuScreen.
        waitUntil { (activity.menuScreen() as? CartFragment)?.binding?.pbLoading?.visibility == android.view.View.GONE }
        val cart = activity.menuScreen() as CartFragment

        cart.binding!!.incPrices.findViewById<TextView>(R.id.btn_add_to_cart).performClick()
        waitUntil { cart.childFragmentManager.fragments.any { it is PaymentSheetFragment && it.isResumed } }
        val payment = cart.childFragmentManager.fragments.first { it is PaymentSheetFragment } as PaymentSheetFragment
        // The order is placed by posting payment_method "cod" to the payment sheet's URL with
        // StoreApiStandIn.url removed, so standIn gets the path alone; the answer's data.id is the
        // new order's id.
        val orderId = standIn("POST", payment.paymentUrl.removePrefix(StoreApiStandIn.url), token, """{"payment_method": "cod"}""")
            .getAsJsonObject("data").get("id").asLong
        try {
            // The thank-you page's message, as its script posts it to the web view's bridge.
            Regex("""Android\.postMessage\((".*")\);""").find(URL("${StoreApiStandIn.url}checkout/$cartId/thankyou").readText())!!.let {
                (shadowOf(payment.binding!!.webView).getJavascriptInterface("Android") as JavascriptBridge).postMessage(JsonParser.parseString(it.groupValues[1]).asString)
            }
            waitUntil { activity.menuScreen() is OrderDetailsFragment }
            // The details screen must be opened with the placed order's id as its order_id
            // argument.
            assertEquals(orderId, activity.menuScreen()!!.requireArguments().getLong("order_id"))
        } finally {
            // Being in finally, the cancellation runs even when the wait or the assertion above
            // fails.
            cancelOrder(token, orderId) // Sara's points back for the other tests
        }
    }
}
