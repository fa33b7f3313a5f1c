/*
 * Turns on the brands tab of the home page's category bar through the _test/settings endpoint,
 * starts the store and walks the UI. The test selects the last tab, finds BrandsFragment in the
 * home page's brand container, searches by keyword, taps the only result and checks the brand
 * details list. Fragments are reached by walking child managers from the activity's nav host down
 * to the home tab's NavHostFragment, tagged "bottomNavigation#0".
 */
package com.elmerio.features.store.brands

import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.NavHostFragment
import app.brand.ui.BrandDetailsAdapter
import com.badrsystems.lahmetak.R
import com.elmerio.features.store.brandDetails.BrandDetailsFragment
import com.elmerio.features.store.homePage.HomePageFragment
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.standIn
import testsupport.startStore
import testsupport.waitUntil

/** The brands tab of the home page's category bar: brands listed and searched, a brand's products. */
@RunWith(RobolectricTestRunner::class)
class BrandsTest {

    /**
     * Puts the setting back after every test, whether it passed or failed, so later tests see the
     * bar without a brands tab.
     */
    @After
    fun noBrandsTabAgain() {
        standIn("POST", "_test/settings", null, """{"brands_in_category_bar": false}""")
    }

    @Test
    fun theBrandsTabListsAndSearchesTheBrandsAndABrandOpensItsProducts() {
        // Posted before startStore, so the store starts with the setting already on.
        standIn("POST", "_test/settings", null, """{"brands_in_category_bar": true}""")
        val activity = startStore()
        // Home, the store's categories, then "brands" last
        val bar = activity.findViewById<TabLayout>(R.id.tab_layout)
        // Waits until the bar holds more than the lone home tab, so the categories and brands have
        // been added before the last tab is picked.
        waitUntil { bar.tabCount > 1 }
        bar.getTabAt(bar.tabCount - 1)!!.select()

        val homeTab = activity.supportFragmentManager.findFragmentById(R.id.nav_host_activity)!!.childFragmentManager
            .primaryNavigationFragment!!.childFragmentManager.findFragmentByTag("bottomNavigation#0") as NavHostFragment
        val home = homeTab.childFragmentManager.primaryNavigationFragment as HomePageFragment
        // The brands list lives in the home page's own child manager, inside brand_container, and
        // appears only once its binding exists.
        waitUntil { (home.childFragmentManager.findFragmentById(R.id.brand_container) as? BrandsFragment)?.binding != null }
        val brands = home.childFragmentManager.findFragmentById(R.id.brand_container) as BrandsFragment
        val list = brands.binding!!.recyclerView
        waitUntil { list.adapter?.itemCount == 3 }

        brands.binding!!.searchInput.setText("Najd")
        // The search runs on the keyboard's search action; the three brands must narrow to one.
        brands.binding!!.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { list.adapter?.itemCount == 1 }

        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { homeTab.navController.currentDestination?.id == R.id.brandDetailsFragment }
        waitUntil { (homeTab.childFragmentManager.primaryNavigationFragment as? BrandDetailsFragment)?.binding != null }
        val details = homeTab.childFragmentManager.primaryNavigationFragment as BrandDetailsFragment
        // Najd Roastery's five products, drawn as product cells under the brand's header
        val adapter = details.binding!!.recyclerView.adapter as BrandDetailsAdapter
        waitUntil { adapter.products.size == 5 }
        // The ids are sorted because only the set of five ids is checked, not the adapter's order.
        assertEquals(listOf(101L, 102L, 103L, 104L, 401L), adapter.products.map { it.id }.sorted())
        // Position 0 holds the brand's header, so position 1 is the first product cell.
        waitUntil { details.binding!!.recyclerView.findViewHolderForAdapterPosition(1) != null }
    }
}
