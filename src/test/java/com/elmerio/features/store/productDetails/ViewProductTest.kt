/*
 * Checks opening a product from the home tab. Its name must appear on screen and the add-to-cart
 * bar must be shown. Its related products list must lead to another product on the same screen. A
 * product with id 0 must reach the details destination and then end back on the home page.
 */
package com.elmerio.features.store.productDetails

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.badrsystems.lahmetak.R
import com.elmerio.bases.BaseFragment
import com.elmerio.models.Product
import com.elmerio.models.StoreScope
import data.storage.ScopePrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.startStore
import testsupport.waitUntil

/** Viewing a product: opened from the home tab, its details from the stand-in show on the screen. */
@RunWith(RobolectricTestRunner::class)
class ViewProductTest {
    @Test
    fun aProductOpensFromTheHomePageWithItsDetails() {
        val screen = openProduct(102)
        val name = screen.productsAdapter.product.name!!
        assertEquals(102L, screen.productsAdapter.product.id)
        waitUntil { texts(screen.requireView()).any { it.contains(name) } }
        assertTrue(screen.binding!!.containerAddToCart.isShown)
    }

    /** The "maybe you like" list of the shown product (same sub-category first); a tap shows that product. */
    @Test
    fun relatedProductsShowAndOneOpens() {
        val screen = openProduct(102)
        waitUntil { screen.productsAdapter.maybeYouLikeItems.isNotEmpty() }
        val first = screen.productsAdapter.maybeYouLikeItems.first() as Product
        // Product 101 shares product 102's sub-category, so it heads the list.
        assertEquals(101L, first.id)
        (views(screen.requireView()).first { it is RecyclerView && it.adapter === screen.productsAdapter } as RecyclerView).scrollToPosition(8)
        // Waits for the related product's name to be laid out after the details list is scrolled
        // to position 8.
        waitUntil { views(screen.requireView()).any { it is TextView && it.isShown && it.text == first.name } }
        (views(screen.requireView()).first { it is TextView && it.isShown && it.text == first.name }.parent as View).performClick()
        // The same screen switches to product 101; its adapter, not a new screen, is checked.
        waitUntil { screen.productsAdapter.product.id == 101L }
    }

    @Test
    fun aProductWithoutAnIdGoesBack() {
        // A scope chosen before: the mandatory scopes sheet would otherwise open after this short test's end, in the next test.
        ScopePrefs(RuntimeEnvironment.getApplication()).saveScope(StoreScope(id = 1, name = "الرياض"))
        val tab = homeTab(startStore())
        waitUntil { tab.childFragmentManager.primaryNavigationFragment is BaseFragment<*, *> }
        val seen = mutableListOf<Int>()
        // Every destination is recorded, because the visit to the details screen may be brief and
        // the current destination alone would miss it.
        tab.navController.addOnDestinationChangedListener { _, destination, _ -> seen += destination.id }
        (tab.childFragmentManager.primaryNavigationFragment as BaseFragment<*, *>).openProductDetails(Product(id = 0))
        // Passes only once the details screen was reached and the tab is back on the home page.
        waitUntil { R.id.productDetailsFragment in seen && tab.navController.currentDestination?.id == R.id.homePageFragment }
    }
}
