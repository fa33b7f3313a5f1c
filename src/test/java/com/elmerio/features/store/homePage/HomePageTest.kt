package com.elmerio.features.store.homePage

import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.badrsystems.lahmetak.R
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.store.brands.BrandsFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.HomePageModel
import com.elmerio.models.StoreCategory
import home.StoreCategoryWithIdSuccess
import app.home.adapters.HomePageAdapter
import app.home.cells.StoreFeatureItem
import home.sections.FeaturesViewHolder
import home.sections.TestimonialsViewHolder
import app.home.cells.TestimonialItem
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.placeholderFirebase
import testsupport.startStore
import testsupport.waitUntil

/** The home page tab from the program's start: its sections from the stand-in, and their taps. */
@RunWith(RobolectricTestRunner::class)
class HomePageTest {

    @Before
    fun firebase() = placeholderFirebase()

    private fun homeTab(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_activity)!!.childFragmentManager
            .primaryNavigationFragment!!.childFragmentManager.findFragmentByTag("bottomNavigation#0") as NavHostFragment)

    private fun sections(activity: MainActivity): RecyclerView {
        val home = homeTab(activity).childFragmentManager.primaryNavigationFragment as HomePageFragment
        val list = home.binding!!.recyclerView
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 && list.findViewHolderForAdapterPosition(0) != null }
        return list
    }

    /** Home page sections: the stand-in's components (GET component/homepage) are the page's sections, the slider first. */
    @Test
    fun sectionsLoadFromTheStore() {
        val list = sections(startStore())
        val adapter = list.adapter as HomePageAdapter
        assertEquals(8, adapter.itemCount)
        assertEquals(HomePageModel.ComponentType.PhotosSlider, adapter.items[0].type)
        assertEquals(listOf(101, 201, 204), adapter.items[2].settings.products)
    }

    /** Home page sections: the store features and testimonials sections list theirs, each in the section's design. */
    @Test
    fun theFeaturesAndTestimonialsSectionsListTheirItems() {
        val list = sections(startStore())
        list.scrollToPosition(7)
        waitUntil { list.findViewHolderForAdapterPosition(6) != null && list.findViewHolderForAdapterPosition(7) != null }
        val features = (list.findViewHolderForAdapterPosition(6) as FeaturesViewHolder).binding.recyclerView
        waitUntil { features.findViewHolderForAdapterPosition(1) != null }
        assertEquals("توصيل سريع", (features.findViewHolderForAdapterPosition(0)!!.itemView as StoreFeatureItem).tvTitle.text.toString())
        val testimonials = (list.findViewHolderForAdapterPosition(7) as TestimonialsViewHolder).binding.recyclerView
        waitUntil { testimonials.findViewHolderForAdapterPosition(0) != null }
        assertEquals(2, testimonials.adapter!!.itemCount)
        assertEquals("قهوة رائعة!", (testimonials.findViewHolderForAdapterPosition(0)!!.itemView as TestimonialItem).tvMessage.text.toString())
    }

    /** Tap a banner or slider: a section opens its category's products in the home tab, a slider photo the slider's. */
    @Test
    fun aTappedSectionOrSliderPhotoOpensItsCategory() {
        val activity = startStore()
        val list = sections(activity)
        val nav = homeTab(activity).navController
        list.scrollToPosition(2)
        waitUntil { list.findViewHolderForAdapterPosition(2) != null }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitUntil { nav.currentDestination?.id == R.id.productsCategoryFragment }
        assertEquals("offers", nav.currentBackStackEntry!!.arguments!!.getString("item_id"))
        nav.popBackStack()
        waitUntil { nav.currentDestination?.id == R.id.homePageFragment }
        val slider = sections(activity).findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        (slider.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        waitUntil { nav.currentDestination?.id == R.id.productsCategoryFragment }
        assertEquals("20", nav.currentBackStackEntry!!.arguments!!.getString("item_id"))
    }

    /** Pick a category tab on home: "brands" shows the brands list, another category its products, 0 the sections again. */
    @Test
    fun categoryTabsShowBrandsProductsOrTheSections() {
        val activity = startStore()
        sections(activity)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_activity)!!
            .childFragmentManager.primaryNavigationFragment as RalbeZaFragment
        val home = homeTab(activity).childFragmentManager.primaryNavigationFragment as HomePageFragment
        host.handleAction(StoreCategoryWithIdSuccess(1, StoreCategory(id = "brands")))
        waitUntil { home.childFragmentManager.findFragmentById(R.id.brand_container) is BrandsFragment }
        host.handleAction(StoreCategoryWithIdSuccess(2, StoreCategory(id = "10", numId = 10, name = "Coffee")))
        waitUntil { home.childFragmentManager.findFragmentById(R.id.products_category_container) is ProductsCategoryFragment }
        assertEquals("10", home.childFragmentManager.findFragmentById(R.id.products_category_container)!!.arguments!!.getString("item_id"))
        host.handleAction(StoreCategoryWithIdSuccess(0, StoreCategory()))
        waitUntil { home.binding!!.swipeRefresh.visibility == View.VISIBLE }
        assertEquals(View.GONE, home.binding!!.secondContainer.visibility)
    }
}
