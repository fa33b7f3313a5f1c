/*
 * These tests cover the custom categories design. Each one first posts settings through standIn to
 * choose the custom design, with or without the side menu, then starts the store, opens the
 * categories tab and waits for the top tabs to fill. Tests switch top tabs by index and read cell
 * titles through the ItemViewHolder and GridViewHolder bindings. Navigation is followed through
 * the tab's NavController, while the search tests drive the embedded search view's binding. The
 * After method posts the default-design settings back after every test.
 */
package com.elmerio.features.store.categories

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.MixedListAdapter
import app.databinding.FragmentCustomDesignCategoriesBinding
import app.store.sections.GridViewHolder
import app.store.sections.ItemViewHolder
import com.badrsystems.lahmetak.R
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import com.elmerio.models.Product
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.CameraStandIn
import testsupport.currentTabScreen
import testsupport.openTab
import testsupport.standIn
import testsupport.startStore
import testsupport.waitUntil
import java.time.Duration

/** The categories tab in the store's custom design: top tabs, side menu, text-and-picture and grid cells, the search bar. */
@RunWith(RobolectricTestRunner::class)
class CustomCategoriesTest {

    /**
     * The categories tab's controller, returned by openTab; used to check where a cell click
     * navigates.
     */
    private lateinit var tab: NavController
    /**
     * Kept for the scanner test, which checks the activity's nav_host_activity controller rather
     * than the tab's.
     */
    private lateinit var activity: MainActivity

    @After
    fun defaultDesignAgain() {
        standIn("POST", "_test/settings", null, """{"categories_design": "default", "categories_side_menu": false}""")
    }

    /** Starts the store in the custom design ([sideMenu] with the side menu) and opens the categories tab. */
    private fun openCustomDesign(sideMenu: Boolean): FragmentCustomDesignCategoriesBinding {
        // The settings are posted before startStore so the store starts already in the chosen
        // design; $sideMenu is written into the JSON as the literal true or false.
        standIn("POST", "_test/settings", null, """{"categories_design": "custom", "categories_side_menu": $sideMenu}""")
        activity = startStore()
        tab = activity.openTab(R.id.nav_categories)
        waitUntil { (activity.currentTabScreen() as? CategoriesFragment)?.childFragmentManager?.fragments?.isNotEmpty() == true }
        // In the custom design, the CategoriesFragment's first child is a
        // CustomDesignCategoriesFragment; the cast fails for any other design.
        val custom = (activity.currentTabScreen() as CategoriesFragment).childFragmentManager.fragments.first() as CustomDesignCategoriesFragment
        // A non-zero tabCount means the top-level categories have arrived as tabs, so tests can
        // select tabs by index.
        waitUntil { custom.binding != null && custom.binding!!.topMenuElements.tabCount > 0 }
        return custom.binding!!
    }

    /**
     * Null for a position that is not currently laid out.
     */
    private fun RecyclerView.cell(position: Int): RecyclerView.ViewHolder? = findViewHolderForAdapterPosition(position)

    private fun RecyclerView.titles(count: Int): List<String> {
        // Waits until the adapter holds exactly count items and every one of them is laid out as
        // an ItemViewHolder, so a grid cell or an unbound position keeps the wait going.
        waitUntil { adapter?.itemCount == count && (0 until count).all { cell(it) is ItemViewHolder } }
        return (0 until count).map { (cell(it) as ItemViewHolder).binding.titleView.text.toString() }
    }

    @Test
    fun theTopTabsShowTheirSubCategoriesAndACellOpensItsProducts() {
        val binding = openCustomDesign(sideMenu = false)
        val cells = binding.rvCustomCategories
        // Coffee, Sweets, Gifts, Experiences (in Arabic, the store's language); the first tab (Coffee)
        // lists Beans and Ready drinks as text-and-picture cells, which draw
        assertEquals(4, binding.topMenuElements.tabCount)
        // The search bar shows in the custom design.
        assertEquals(View.VISIBLE, binding.searchContainer.visibility)
        assertEquals(listOf("حبوب", "مشروبات جاهزة"), cells.titles(2))
        (0..1).forEach { (cells.cell(it) as ItemViewHolder).binding.executePendingBindings() }
        // executePendingBindings applies the cells' data binding immediately. Idling the main
        // looper for 100 ms then lets posted work run before the list is drawn into an off-screen
        // bitmap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // coerceAtLeast(1) keeps createBitmap, which rejects a zero width or height, working even
        // when the list has not been measured.
        cells.draw(Canvas(Bitmap.createBitmap(cells.width.coerceAtLeast(1), cells.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))

        // Gifts lists Boxes as a grid of its Wooden boxes
        binding.topMenuElements.getTabAt(2)!!.select()
        // Selecting Gifts at tab index 2 replaces the text cells with a GridViewHolder.
        waitUntil { cells.cell(0) is GridViewHolder }
        val grid = (cells.cell(0) as GridViewHolder).binding
        assertEquals("صناديق", grid.titleView.text.toString())
        waitUntil { grid.recyclerView.findViewHolderForAdapterPosition(0) != null }
        // The inner grid uses recyclerview.GridViewHolder, a different class from the outer cell's
        // app.store.sections.GridViewHolder.
        val item = grid.recyclerView.findViewHolderForAdapterPosition(0) as recyclerview.GridViewHolder
        assertEquals("صناديق خشبية", item.binding.label.text.toString())

        // Experiences has no sub-categories: the empty view shows
        binding.topMenuElements.getTabAt(3)!!.select()
        // Tab 3 has no sub-categories, so emptyStateCategories becomes visible.
        waitUntil { binding.emptyStateCategories.visibility == View.VISIBLE }

        binding.topMenuElements.getTabAt(0)!!.select()
        waitUntil { cells.cell(0) is ItemViewHolder }
        cells.cell(0)!!.itemView.performClick()
        waitUntil { tab.currentDestination?.id == R.id.productsCategoryFragment }
        // Back on tab 0, the first cell opens the products screen with its sub-category id, 11, as
        // item_id.
        assertEquals("11", tab.currentBackStackEntry!!.arguments!!.getString("item_id"))
    }

    @Test
    fun theSideMenuListsATabsSubCategoriesAndTheChosenOnesFillTheCells() {
        val binding = openCustomDesign(sideMenu = true)
        val side = binding.sideMenuElements
        // Coffee: Beans (chosen first, with nothing under it) and Ready drinks in the side menu
        waitUntil { side.adapter?.itemCount == 2 }
        assertEquals(View.VISIBLE, side.visibility)
        // Because the chosen side-menu entry has nothing under it, the side menu is visible and
        // the cells area shows its empty view.
        assertEquals(View.VISIBLE, binding.emptyStateCategories.visibility)

        // Gifts: Boxes in the side menu, its Wooden boxes as a cell
        binding.topMenuElements.getTabAt(2)!!.select()
        // Selecting Gifts refills the side menu with its single entry, whose children then fill
        // the cells.
        waitUntil { side.adapter?.itemCount == 1 }
        assertEquals(listOf("صناديق خشبية"), binding.rvCustomCategories.titles(1))
    }

    /** Search from the custom design's search bar: the store host searches and the results drop down under this bar. */
    @Test
    fun theSearchBarShowsItsResults() {
        val search = openCustomDesign(sideMenu = false).searchView.binding
        search.inputText.setText("dat")
        // Only the ACTION_DOWN of Enter is dispatched, and it submits the typed text.
        search.inputText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        waitUntil { search.rvProducts.visibility == View.VISIBLE }
        // Only the Product entries of the mixed results list are compared, sorted by id.
        assertEquals(listOf(201L, 202L, 203L, 301L),
            (search.rvProducts.adapter as MixedListAdapter).items.filterIsInstance<Product>().map { it.id }.sorted())
    }

    /** Scan from the custom design's search bar: with the camera allowed, its QR button opens the scanner. */
    @Test
    fun theSearchBarsQrButtonOpensTheScanner() {
        CameraStandIn.install()
        // The camera permission is granted, and CameraStandIn.install is called, before the store
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        openCustomDesign(sideMenu = false).searchView.binding.btnQrCode.performClick()
        // The scanner is a destination of the activity-level graph, not of the categories tab, so
        // the activity's controller is checked.
        waitUntil { activity.findNavController(R.id.nav_host_activity).currentDestination?.id == R.id.scannerFragment }
    }
}
