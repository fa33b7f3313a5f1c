/*
 * Opens several product lists in the home tab through the global products-category action and
 * checks the ids at the head of each, and their counts. openList navigates with the given
 * arguments and waits until a different screen with a binding is on show. showsFirst polls the
 * adapter until the first ids match. One test walks, in order on one activity, the latest list, a
 * refresh of it, most sold, a matching search and a search with no results.
 */
package com.elmerio.features.store.productsCategory

import android.os.Bundle
import android.view.View
import adapters.ProductsAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.badrsystems.lahmetak.R
import com.elmerio.features.mainActivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.currentTabScreen
import testsupport.openTab
import testsupport.startStore
import testsupport.waitUntil

/** The products lists other than a category's: latest, most sold, a search; swipe refresh and the empty state. */
@RunWith(RobolectricTestRunner::class)
class ProductListsTest {

    /** Opens the products list of [args] in the home tab, as the app's screens navigate to it. */
    private fun MainActivity.openList(args: Bundle): ProductsCategoryFragment {
        // Keeps the screen from before the navigation, so the wait below can tell the new list
        // from an earlier one of the same type.
        val before = currentTabScreen()
        openTab(R.id.nav_home_page).navigate(R.id.action_global_productsCategoryFragment, args)
        waitUntil { currentTabScreen() !== before && (currentTabScreen() as? ProductsCategoryFragment)?.binding != null }
        return currentTabScreen() as ProductsCategoryFragment
    }

    /** Waits until the list shows products starting with [first] (the list is the view model's, shared in the tab). */
    private fun ProductsCategoryFragment.showsFirst(vararg first: Long) {
        val adapter = binding!!.productsRecycler.adapter as ProductsAdapter
        // Compares only as many leading ids as were given, so the rest of the page may be
        // anything.
        waitUntil { adapter.items.map { it.id }.take(first.size) == first.toList() }
    }

    @Test
    fun latestMostSoldAndSearchListsRefreshAndShowTheEmptyState() {
        val activity = startStore()
        // 23 products, twelve a page: the newest first
        val latest = activity.openList(ProductsCategoryFragment.createArgs(showAllType = "latest_products"))
        latest.showsFirst(401L, 302L, 301L)
        // Twelve items is one page of the 23 products.
        assertEquals(12, latest.binding!!.productsRecycler.adapter!!.itemCount)

        // Pulling to refresh loads the page again in place of the shown one
        val swipe = latest.binding!!.swipeRefresh
        // The refresh listener is a private field of SwipeRefreshLayout; it is read by reflection
        // so the refresh can be started without a swipe gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // isRefreshing turning false marks the reload as done.
        waitUntil { !swipe.isRefreshing }
        latest.showsFirst(401L, 302L, 301L)
        // The count is still 12 after the refresh, so the reloaded page replaced the shown one
        // rather than being appended to it.
        assertEquals(12, latest.binding!!.productsRecycler.adapter!!.itemCount)

        val mostSold = activity.openList(ProductsCategoryFragment.createArgs(showAllType = "most_sales"))
        mostSold.showsFirst(103L, 201L, 101L)

        // A search matches names, descriptions and tags ("dates": the two tagged so and a box of them)
        val search = activity.openList(ProductsCategoryFragment.createArgs(searchKeyword = "dates"))
        search.showsFirst(201L, 202L, 301L)

        val nothing = activity.openList(ProductsCategoryFragment.createArgs(searchKeyword = "zzzz"))
        // A search with no match shows the empty state and leaves the adapter with no items.
        waitUntil { nothing.binding!!.emptyState.visibility == View.VISIBLE }
        assertEquals(0, nothing.binding!!.productsRecycler.adapter!!.itemCount)
    }
}
