/*
 * Robolectric tests that open a dish from the menu's first list page and add it to the cart.
 * openDish starts the restaurant, scrolls the first ProductsListRestaurantFragment to the dish,
 * taps it, and waits until a ProductDetailsDigitalCardsSheetFragment holds a
 * ProductDetailsFragment loaded with that product. The tests then tap add to cart, choosing
 * options in the options sheet when the dish has them, and poll standIn's cart/$cartId answer
 * until the product appears. The second test also waits for the menu's cart bar to count the dish.
 */
package com.elmerio.features.menuTheme

import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import com.badrsystems.lahmetak.R
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantFragment
import com.elmerio.features.store.productDetails.ProductDetailsDigitalCardsSheetFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.models.Product
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.menuScreen
import testsupport.standIn
import testsupport.startRestaurant
import testsupport.useRestaurantTheme
import testsupport.waitUntil

/** Opening a dish from the menu's list: its details sheet shows the dish, and the dish goes to the cart from it with its options. */
@RunWith(RobolectricTestRunner::class)
class MenuDishTest {
    @After
    fun storeThemeAgain() = useRestaurantTheme(false)

    @Test
    fun aTappedDishOpensItsSheetAndGoesToTheCart() {
        val screen = openDish(101L) // with a size and a grind to choose

        // The dish's options sheet: a size and a grind, then confirm.
        screen.binding!!.btnAddToCart.performClick()
        // The options sheet is found by tag in the details fragment's child manager and looked up
        // again on every call.
        val options = { screen.childFragmentManager.findFragmentByTag("ProductOptionSheetFragment") as? ProductOptionSheetFragment }
        // Options are reached by their view ids; waiting for the radio button also waits for the
        // sheet to build its options.
        waitUntil { options()?.view?.findViewById<RadioButton>(12) != null }
        options()!!.requireView().findViewById<RadioButton>(12).performClick()
        options()!!.requireView().findViewById<CheckBox>(21).performClick()
        // Confirm is tapped only after one radio button and one check box have been chosen.
        options()!!.binding!!.btnConfirm.performClick()
        // The add completes asynchronously, so the server cart is polled until it lists the
        // product.
        val cartId = screen.viewModel.cartShared.getCartId()
        waitUntil {
            standIn("GET", "cart/$cartId", null).getAsJsonObject("data").getAsJsonArray("items")
                .any { it.asJsonObject.get("product_id").asLong == 101L }
        }
    }

    /** A dish without options goes from its sheet to the cart and the menu's cart bar. */
    @Test
    fun aDishWithoutOptionsGoesFromItsSheetToTheCartBar() {
        val screen = openDish(204L) // in the first tab (offers)
        // The menu is reached through the details screen's activity, so the cart bar checked below
        // is the one behind the sheet.
        val menu = (screen.requireActivity() as MainActivity).menuScreen() as MenuFragment
        screen.binding!!.btnAddToCart.performClick()
        val cartId = screen.viewModel.cartShared.getCartId()
        waitUntil {
            standIn("GET", "cart/$cartId", null).getAsJsonObject("data").getAsJsonArray("items")
                .any { it.asJsonObject.get("product_id").asLong == 204L }
        }
        // The bar reads the shared view model's cartItems, which must first hold the one added
        // dish.
        waitUntil { menu.sharedViewModel.cartItems.size == 1 }
        assertTrue(menu.binding!!.viewCartTotal.tvProductsCount.text.contains("1"))
    }

    /** Taps dish [id] in the menu's list and waits for its details sheet; returns the details screen. */
    private fun openDish(id: Long): ProductDetailsFragment {
        val activity = startRestaurant()
        waitUntil { (activity.menuScreen() as? MenuFragment)?.binding != null }
        val menu = activity.menuScreen() as MenuFragment
        val page = { menu.childFragmentManager.fragments.filterIsInstance<ProductsListRestaurantFragment>().firstOrNull() }
        waitUntil(15) { page()?.adapter?.items?.isNotEmpty() == true }
        // indexOfFirst gives -1 when the dish is not on the first page, and the wait below then
        // fails, so id must be a dish of the first tab.
        val position = page()!!.adapter.items.indexOfFirst { (it as Product).id == id }
        val list = page()!!.binding!!.list
        // Rows off screen have no view holder, so the list is scrolled to the dish before it is
        // awaited.
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.container).performClick()

        // The details sheet is added to the menu's parent fragment manager, not to the menu's own.
        val sheets = { menu.parentFragmentManager.fragments.filterIsInstance<ProductDetailsDigitalCardsSheetFragment>() }
        waitUntil { sheets().isNotEmpty() }
        // single fails if the tap opened more than one details sheet.
        val sheet = sheets().single()
        val details = { sheet.childFragmentManager.fragments.filterIsInstance<ProductDetailsFragment>().firstOrNull() }
        // A product name marks the product as loaded; the id check then confirms the tapped dish
        // is the one shown.
        waitUntil(30) { details()?.productsAdapter?.product?.name != null }
        assertEquals(id, details()!!.productsAdapter.product.id)

        return details()!!
    }
}
