/*
 * Follows a tag from the cart to its product list. The test adds product 102 to the cart through
 * the cart repository, opens the cart tab, and taps the special offer on the product's row. It
 * then taps the first tag in the offers sheet. Finally it checks that the tab lands on the
 * products list with tag id 1 and the two products that carry the tag. Each step waits for the
 * view or fragment it needs before touching it.
 */
package com.elmerio.features.store.productsCategory

import android.view.ViewGroup
import adapters.ProductsAdapter
import app.options.ProductOptionsViewHolder
import com.badrsystems.lahmetak.R
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.features.store.cart.subControllers.SpecialOfferSheetFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppUnderTest
import testsupport.currentTabScreen
import testsupport.openTab
import testsupport.startStore
import testsupport.waitUntil

/** Products of a tag: a tag of a cart product's offer, tapped in the offers sheet, lists the products carrying it. */
@RunWith(RobolectricTestRunner::class)
class TagProductsTest {

    @Test
    fun anOffersTagListsItsProducts() {
        val activity = startStore()
        // Adding an item needs a cart, so the test waits until the shared cart id is nonzero.
        waitUntil { AppUnderTest.component.provideCartIdShared().getCartId().toLong() != 0L }
        // Colombian coffee beans, whose offer covers the tag "coffee" (id 1)
        val carts = AppUnderTest.viewModel<CartViewModel>(10).cartRepository
        // first() takes one value from the add flow, and runBlocking holds the test until that
        // value arrives.
        runBlocking { carts.addItems(102L, 1, null).first() }
        val tab = activity.openTab(R.id.nav_cart)
        val cart = activity.currentTabScreen() as CartFragment
        val rows = cart.binding!!.rvCart
        // Returns the first laid-out row whose holder is a ProductOptionsViewHolder, skipping
        // other row kinds; it is null while no such row is laid out.
        fun row() = (0 until (rows.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { rows.findViewHolderForAdapterPosition(it) as? ProductOptionsViewHolder }
        waitUntil { row() != null }
        row()!!.binding.tvSpecialOffer.performClick()

        // The offers sheet is added to the cart's parent fragment manager, so it is searched for
        // there.
        waitUntil { cart.parentFragmentManager.fragments.any { it is SpecialOfferSheetFragment && it.isResumed } }
        val sheet = cart.parentFragmentManager.fragments.first { it is SpecialOfferSheetFragment } as SpecialOfferSheetFragment
        val offers = sheet.binding!!.product_offers_Rv
        waitUntil { offers.findViewHolderForAdapterPosition(0) != null }
        // layout_offer holds a group per tag; the first group's first child is the tag tapped
        // below.
        val chips = offers.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ViewGroup>(R.id.layout_offer)
        (chips.getChildAt(0) as ViewGroup).getChildAt(0).performClick()

        waitUntil { tab.currentDestination?.id == R.id.productsCategoryFragment }
        // The tag reaches the list as its tag_id argument.
        assertEquals(1L, tab.currentBackStackEntry!!.arguments!!.getLong("tag_id"))
        waitUntil { (activity.currentTabScreen() as? ProductsCategoryFragment)?.binding != null }
        val list = (activity.currentTabScreen() as ProductsCategoryFragment).binding!!.productsRecycler
        // The two products tagged "coffee"
        waitUntil { (list.adapter as ProductsAdapter).items.map { it.id }.sorted() == listOf(101L, 102L) }
    }
}
