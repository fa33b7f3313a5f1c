package com.elmerio.features.menuTheme

import androidx.navigation.fragment.NavHostFragment
import com.badrsystems.lahmetak.R
import com.elmerio.features.menuTheme.menu.MenuFragment
import org.junit.After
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

    @Test
    fun theCartBarShowsTheDishesAndSendsTheOrderToTheCart() {
        // A first visit leaves the app a cart, which then holds two dishes.
        val firstVisit = startRestaurant()
        waitUntil { AppUnderTest.component.provideCartIdShared().getCart()?.cartId != null }
        firstVisit.finish()
        val cartId = AppUnderTest.component.provideCartIdShared().getCartId()
        standIn("POST", "cart/$cartId/item/201/add", null, """{"quantity": 2}""")
        standIn("POST", "cart/$cartId/item/202/add", null, """{"quantity": 1}""")

        val activity = startRestaurant()
        waitUntil { (activity.menuScreen() as? MenuFragment)?.binding != null }
        val menu = activity.menuScreen() as MenuFragment
        waitUntil(15) { menu.sharedViewModel.cartItems.size == 2 }
        val bar = menu.binding!!.viewCartTotal
        assertTrue(bar.tvProductsCount.text.contains("2"))
        val total = standIn("GET", "cart/$cartId", null).getAsJsonObject("data").getAsJsonObject("cart_total").get("amount").asDouble
        assertTrue(bar.tvCartTotal.text.contains(total.toInt().toString()))

        bar.btnSendOrder.performClick()
        val menuHost = activity.restaurantScreen()!!.childFragmentManager.findFragmentById(R.id.host_menu_fragment) as NavHostFragment
        waitUntil { menuHost.navController.currentDestination?.id == R.id.cartFragment }
    }
}
