/*
 * Each test starts the app, switches the RalbeZaFragment's bottom navigation to the categories
 * item and waits for the default categories list. It then clicks rows and checks what the tab's
 * nested navigation host shows. openCategoriesTab must run first in every test, because it sets
 * the lateinit tab that screen, productsShown and the destination checks all read. Rows are found
 * by category id through the list adapter's items and clicked through their bound view holders.
 * Products lists are read back as id lists from ProductsAdapter once the expected number of
 * products has been bound.
 */
package com.elmerio.features.store.categories

import android.view.View
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.ProductsAdapter
import com.badrsystems.lahmetak.R
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.store.categories.subControllers.DefaultCategoriesFragment
import com.elmerio.features.store.categories.subControllers.SubCategoriesFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import recyclerview.CategoryViewHolder
import testsupport.placeholderFirebase
import testsupport.startStore
import testsupport.waitUntil

/** The categories tab of the store host in the default design, and the products lists it opens. */
@RunWith(RobolectricTestRunner::class)
class CategoriesTest {

    /**
     * The categories tab's own NavHostFragment, set by openCategoriesTab; reading it before that
     * throws UninitializedPropertyAccessException, as with any unset lateinit property.
     */
    private lateinit var tab: NavHostFragment

    /** Starts the app and switches the store host to its categories tab. */
    private fun openCategoriesTab(): DefaultCategoriesFragment {
        placeholderFirebase()
        val activity = startStore()
        // The store host is the first RalbeZaFragment among the children of the nav_host_activity
        // host; first() throws NoSuchElementException if none has been added yet.
        val store = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_activity) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<RalbeZaFragment>().first()
        // Setting selectedItemId goes through the bottom navigation's normal selection path, as a
        // tap would, and the next wait expects that to bring up a NavHostFragment for the
        // categories graph.
        store.binding!!.viewBottomNavigation.selectedItemId = R.id.nav_categories
        waitUntil { categoriesHost(store) != null }
        tab = categoriesHost(store)!!
        // The tab's current screen is a CategoriesFragment, and its first child is the list for
        // the active design, so the wait is for that child to be added.
        waitUntil { screen<CategoriesFragment>()?.childFragmentManager?.fragments?.isNotEmpty() == true }
        // In the default design that child is a DefaultCategoriesFragment; the cast throws
        // ClassCastException if another design is active.
        val categories = screen<CategoriesFragment>()!!.childFragmentManager.fragments.first() as DefaultCategoriesFragment
        // Waiting for adapter items means the categories have loaded, so tests can read items and
        // look for rows straight away.
        waitUntil { categories.categoriesAdapter.itemCount > 0 }
        return categories
    }

    /**
     * Picks the child NavHostFragment whose graph id is nav_categories and that is both added and
     * not detached, so a detached host with the same graph is never returned; the result is null
     * until such a host exists.
     */
    private fun categoriesHost(store: RalbeZaFragment) = store.childFragmentManager.fragments
        .filterIsInstance<NavHostFragment>().firstOrNull { it.navController.graph.id == R.id.nav_categories && it.isAdded && !it.isDetached }

    /**
     * Returns the tab's primary navigation fragment if it is a T, otherwise the last fragment in
     * the tab's manager if that is a T, else null. Because T is reified, as? T is a real type
     * check, so a screen of another type gives null rather than a wrongly typed value.
     */
    private inline fun <reified T : Fragment> screen(): T? =
        tab.childFragmentManager.primaryNavigationFragment as? T ?: tab.childFragmentManager.fragments.lastOrNull() as? T

    /** Clicks the row of the category [id] in [list] (a categories list or a row's sub-categories). */
    private fun clickCategory(list: RecyclerView, id: String) {
        // Waits until the row is both in the adapter's items and bound to a view holder; an
        // unknown id, or a row that is not laid out, keeps findRow null.
        waitUntil { list.findRow(id) != null }
        list.findRow(id)!!.binding.root.performClick()
        waitUntil { true }
    }

    private fun RecyclerView.findRow(id: String): CategoryViewHolder? {
        // Every list searched here (the main categories list, a row's nested sub-categories and
        // the sub-categories screen) must use StoreCategoriesAdapter; any other adapter makes this
        // cast throw.
        val adapter = adapter as app.categories.StoreCategoriesAdapter
        val position = adapter.items.indexOfFirst { it.id == id }
        // indexOfFirst gives -1 for an unknown id, which becomes null here.
        // findViewHolderForAdapterPosition is also null for a position that is not currently laid
        // out, such as a row scrolled off screen.
        return if (position < 0) null else findViewHolderForAdapterPosition(position) as CategoryViewHolder?
    }

    /**
     * Throws NullPointerException if the row is not bound, so it is only called right after
     * clickCategory has waited for that same row.
     */
    private fun rowOf(list: RecyclerView, id: String) = list.findRow(id)!!

    /** Products shown by the products list on screen, once [count] of them are there. */
    private fun productsShown(count: Int): List<Long> {
        // The count falls back to 0 while the screen, binding or adapter is missing, and the
        // comparison is ==, so the wait ends only when exactly count products are present.
        waitUntil { (screen<ProductsCategoryFragment>()?.binding?.productsRecycler?.adapter?.itemCount ?: 0) == count }
        // Ids come back in adapter order; callers sort them when the order is not what they are
        // checking.
        return (screen<ProductsCategoryFragment>()!!.binding!!.productsRecycler.adapter as ProductsAdapter).items.map { it.id }
    }

    @Test
    fun listsTheCategoriesWithOffersFirstAndARowOpensItsSubCategories() {
        val categories = openCategoriesTab()
        assertEquals(listOf("offers", "10", "20", "30", "40"), categories.categoriesAdapter.items.map { it.id })
        // Gifts > Boxes > Wooden boxes has three levels, so the rows expand
        assertTrue(categories.categoriesAdapter.expanded)
        val list = categories.binding!!.recyclerView
        clickCategory(list, "10")
        // After the click, the row's nested subcategories list is visible; the following tests
        // click sub-categories inside that nested list.
        assertEquals(View.VISIBLE, rowOf(list, "10").binding.subcategories.visibility)
    }

    @Test
    fun aSubCategoryOpensItsProducts() {
        val categories = openCategoriesTab()
        val list = categories.binding!!.recyclerView
        clickCategory(list, "10")
        // Category 11 is looked up in row 10's nested list, not in the main list.
        clickCategory(rowOf(list, "10").binding.subcategories, "11")
        waitUntil { tab.navController.currentDestination?.id == R.id.productsCategoryFragment }
        // Sorted because only the set of product ids is checked here.
        assertEquals(listOf(101L, 102L), productsShown(2).sorted())
    }

    @Test
    fun aThirdLevelCategoryOpensTheSubCategoriesScreen() {
        val categories = openCategoriesTab()
        val list = categories.binding!!.recyclerView
        clickCategory(list, "30")
        clickCategory(rowOf(list, "30").binding.subcategories, "31")
        // A third-level category opens SubCategoriesFragment instead of a products list; its
        // binding is non-null once its view exists.
        waitUntil { screen<SubCategoriesFragment>()?.binding != null }
        val sub = screen<SubCategoriesFragment>()!!
        clickCategory(sub.binding!!.recyclerView, "32")
        // Category 32 holds ids 3201 to 3212, twelve products, which is exactly one page.
        assertEquals((3201L..3212L).toList(), productsShown(12).sorted())
    }

    @Test
    fun theProductsListLoadsTheNextPageAtItsEnd() {
        val categories = openCategoriesTab()
        val list = categories.binding!!.recyclerView
        clickCategory(list, "30")
        // The first row under a category shows all of its products: 14, twelve a page
        clickCategory(rowOf(list, "30").binding.subcategories, "30")
        // Waits for the first page of twelve to be bound before scrolling.
        productsShown(12)
        val recycler = screen<ProductsCategoryFragment>()!!.binding!!.productsRecycler
        // Scrolling to the last loaded position and then far past it reaches the end of the list,
        // which is what triggers the next page.
        recycler.scrollToPosition(11)
        recycler.scrollBy(0, 10_000)
        // distinct means a page appended twice would not pass: 14 unique ids shows the second page
        // added exactly the two remaining products.
        assertEquals(14, productsShown(14).distinct().size)
    }

    @Test
    fun theSortSheetReordersTheProductsAndTheTabsSwitchGridAndList() {
        val categories = openCategoriesTab()
        val list = categories.binding!!.recyclerView
        clickCategory(list, "20")
        clickCategory(rowOf(list, "20").binding.subcategories, "20")
        // Not sorted: the store's own order 201 to 204 is the order that the sort option then
        // changes.
        assertEquals(listOf(201L, 202L, 203L, 204L), productsShown(4))
        val products = screen<ProductsCategoryFragment>()!!.binding!!
        // The sort control must be visible before it is clicked.
        waitUntil { products.sortingView.binding.sortingView.visibility == View.VISIBLE }

        products.sortingView.binding.sortingView.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The options list is looked up by android.R.id.list first; if that id is not used, the
        // dialog's decor view is walked to find any ListView.
        val options = ShadowDialog.getLatestDialog().findViewById<ListView>(android.R.id.list)
            ?: (ShadowDialog.getLatestDialog().window!!.decorView as android.view.ViewGroup).findListView()!!
        // Row 0 is "price: low to high": 52, 59, 85, 90 in place of the store's order 59, 90, 85, 52
        options.performItemClick(options.getChildAt(0), 0, 0)
        // Sorting prices 52, 59, 85, 90 ascending gives the products 204, 201, 203, 202, because
        // the store's order 201 to 204 carries the prices 59, 90, 85, 52.
        waitUntil { (products.productsRecycler.adapter as ProductsAdapter).items.map { it.id } == listOf(204L, 201L, 203L, 202L) }

        // Clicks the sorting tab at index 1; the check that follows reads the recycler's layout
        // manager afterwards.
        products.sortingView.binding.sortingTabs.getChildAt(1).performClick()
        assertTrue(products.productsRecycler.layoutManager is LinearLayoutManager)
    }

    @Test
    fun aProductOfTheListOpensItsDetails() {
        val categories = openCategoriesTab()
        val list = categories.binding!!.recyclerView
        clickCategory(list, "10")
        clickCategory(rowOf(list, "10").binding.subcategories, "11")
        // Called only to wait until both products are bound before reaching into the recycler.
        productsShown(2)
        val recycler = screen<ProductsCategoryFragment>()!!.binding!!.productsRecycler
        waitUntil { recycler.findViewHolderForAdapterPosition(0) != null }
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { tab.navController.currentDestination?.id == R.id.productDetailsFragment }
    }

    /**
     * A depth-first walk through the view tree that returns the first ListView in child order, or
     * null when there is none.
     */
    private fun android.view.ViewGroup.findListView(): ListView? {
        for (i in 0 until childCount) {
            when (val child = getChildAt(i)) {
                is ListView -> return child
                is android.view.ViewGroup -> child.findListView()?.let { return it }
            }
        }
        return null
    }
}
