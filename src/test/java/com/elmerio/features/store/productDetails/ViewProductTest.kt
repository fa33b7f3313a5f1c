package com.elmerio.features.store.productDetails

import com.badrsystems.lahmetak.R
import com.elmerio.bases.BaseFragment
import com.elmerio.models.Product
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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

    @Test
    fun aProductWithoutAnIdGoesBack() {
        val tab = homeTab(startStore())
        waitUntil { tab.childFragmentManager.primaryNavigationFragment is BaseFragment<*, *> }
        val seen = mutableListOf<Int>()
        tab.navController.addOnDestinationChangedListener { _, destination, _ -> seen += destination.id }
        (tab.childFragmentManager.primaryNavigationFragment as BaseFragment<*, *>).openProductDetails(Product(id = 0))
        waitUntil { R.id.productDetailsFragment in seen && tab.navController.currentDestination?.id == R.id.homePageFragment }
    }
}
