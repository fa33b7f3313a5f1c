package com.elmerio.features.menuTheme

import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.menuTheme.hostMenu.HostMenuFragment
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantFragment
import com.elmerio.features.menuTheme.search.MenuSearchFragment
import com.elmerio.models.Product
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.menuScreen
import testsupport.restaurantScreen
import testsupport.standIn
import testsupport.startRestaurant
import testsupport.useRestaurantTheme
import testsupport.waitUntil

/** Browsing the menu: category tabs with the first category's dishes, and the menu search. */
@RunWith(RobolectricTestRunner::class)
class MenuBrowseTest {
    @After
    fun storeThemeAgain() = useRestaurantTheme(false)

    private fun MainActivity.shownMenu(): MenuFragment {
        waitUntil { (menuScreen() as? MenuFragment)?.binding != null }
        return menuScreen() as MenuFragment
    }

    @Test
    fun theCategoryTabsListTheirDishes() {
        val activity = startRestaurant()
        val menu = activity.shownMenu()
        val categories = standIn("GET", "products/categories", null).getAsJsonArray("data").size()
        waitUntil(15) { menu.binding!!.tabLayout.tabCount == categories }

        val page = { menu.childFragmentManager.fragments.filterIsInstance<ProductsListRestaurantFragment>().firstOrNull() }
        waitUntil(15) { page()?.adapter?.items?.isNotEmpty() == true }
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

        search.binding!!.etSearch.setText("dates")
        waitUntil(15) { search.searchAdapter.items.isNotEmpty() }
        val found = standIn("GET", "products/search?query=dates", null).getAsJsonArray("data").map { it.asJsonObject.get("id").asLong }
        assertEquals(found, search.searchAdapter.items.map { (it as Product).id })
    }
}
