/*
 * Opens product detail screens and checks that taps inside them bring up the expected bottom
 * sheets. tap opens product 203, scrolls the detail list and clicks a shown view with the given
 * id. sheet then waits for the child fragment with a tag to have a view and returns it. Both
 * helpers read screen, so tap or openProduct must set it before sheet runs.
 */
package com.elmerio.features.store.productDetails

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.badrsystems.lahmetak.R
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.productDetails.subControllers.ProductGroupSheetFragment
import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideSheetFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.waitUntil

/** The size guide, installment offer and more-details sheets, opened from the description of product 203; the product group sheet of product 302. */
@RunWith(RobolectricTestRunner::class)
class ProductSheetsTest {
    private lateinit var screen: ProductDetailsFragment

    /** The shown view of id [id] in the description of product 203. */
    private fun tap(id: Int) {
        screen = openProduct(203)
        // Scrolling to position 1 lets the list bind that row, whose views the search below looks
        // through.
        screen.binding!!.recyclerView.scrollToPosition(1)
        // Filtering on isShown skips views with the same id that are off screen; the same filter
        // is repeated for the click, so the view clicked is the one waited for.
        waitUntil { views(screen.requireView()).any { it.id == id && it.isShown } }
        views(screen.requireView()).first { it.id == id && it.isShown }.performClick()
    }

    private fun sheet(tag: String): Fragment {
        // Checking the view, not just the tag, means the returned fragment is ready for
        // requireView.
        waitUntil { screen.childFragmentManager.findFragmentByTag(tag)?.view != null }
        return screen.childFragmentManager.findFragmentByTag(tag)!!
    }

    @Test
    fun theSizeGuideOpensWithATabPerSize() {
        tap(R.id.btn_size_guide)
        val guide = sheet("SizeGuideSheetFragment") as SizeGuideSheetFragment
        val tabs = guide.requireView().findViewById<TabLayout>(R.id.tab_layout)
        // Two tabs are expected, and the assertion below reads exactly those two.
        waitUntil { tabs.tabCount == 2 }
        // Each tab reads its size guide's name
        assertEquals(guide.tabTitles!!.map { it.name }, (0 until 2).map { tabs.getTabAt(it)!!.text?.toString() })
    }

    @Test
    fun anInstallmentOfferOpens() {
        tap(R.id.rv_installments)
        // No isShown filter here; the first view with that id is taken.
        val offers = views(screen.requireView()).first { it.id == R.id.rv_installments } as RecyclerView
        // With exactly one row, getChildAt(0) is that offer.
        waitUntil { offers.childCount == 1 }
        offers.getChildAt(0).performClick()
        sheet("InstallmentsBottomSheetFragment")
    }

    @Test
    fun moreDetailsOpen() {
        tap(R.id.tv_show_more)
        assertEquals(View.VISIBLE, sheet("MoreProductDetailsSheetFragment").requireView().visibility)
    }

    @Test
    fun theProductGroupOpensItsSheetAndAProductFromIt() {
        screen = openProduct(302)
        val list = screen.binding!!.recyclerView
        list.scrollToPosition(2)
        // Comparing to true lets the wait poll while the holder at position 2 is still unbound and
        // the chain yields null.
        waitUntil { list.findViewHolderForAdapterPosition(2)?.itemView?.findViewById<View>(R.id.tv_show_all)?.isShown == true }
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.tv_show_all).performClick()
        val group = sheet("ProductGroupSheetFragment") as ProductGroupSheetFragment
        val items = group.binding!!.groupsRecycler
        // Requires all 12 items and a bound first row before clicking it.
        waitUntil { items.adapter?.itemCount == 12 && items.findViewHolderForAdapterPosition(0) != null }
        items.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val tab = homeTab(screen.requireActivity() as MainActivity)
        // The as? cast keeps the wait polling while another fragment is primary; it passes once
        // that screen's adapter holds product 3201.
        waitUntil { (tab.childFragmentManager.primaryNavigationFragment as? ProductDetailsFragment)?.productsAdapter?.product?.id == 3201L }
    }
}
