/*
 * Starts the store app through startStore, finds the home tab's HomePageFragment and waits on its
 * RecyclerView of sections, then checks what each section position holds and where its taps lead.
 * homeTab and sections walk down from the activity's navigation host to the tab tagged
 * bottomNavigation#0 and its home fragment. section and row wait until an item is bound before it
 * is used. Positions follow the order the store returns: 0 the slider, 1 categories, 2 and 4
 * product lists, 5 brands, 6 features, 7 testimonials, 8 blog, 9 YouTube, 10 square images, 11
 * countdown. After each navigation away, a test pops back and looks the list up again, because the
 * old view is destroyed.
 */
package com.elmerio.features.store.homePage

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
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
import android.net.ConnectivityManager
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.isVisible
import com.elmerio.models.appArchitecture.enums.FontType
import com.elmerio.models.appArchitecture.enums.getFont
import org.robolectric.shadows.ShadowNetwork
import androidx.core.view.allViews
import app.home.adapters.SquareImagesAdapter
import app.product.ProductCell
import com.elmerio.features.store.homePage.sections.youtube.YoutubeFullScreenActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import home.sections.BannerListViewHolder
import home.sections.CountdownViewHolder
import home.sections.ProductsSectionViewHolder
import home.sections.SectionViewHolder
import home.sections.ListSectionViewHolder
import home.sections.StaggeredSectionViewHolder
import youtube.YoutubePreviewView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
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

    /**
     * placeholderFirebase runs before each test, ahead of the startStore call that builds the
     * activity.
     */
    @Before
    fun firebase() = placeholderFirebase()

    /**
     * Walks from the activity's navigation host to its primary child, then to the child host
     * tagged bottomNavigation#0, which these tests treat as the home tab. Each !! throws if a
     * level is not in place yet.
     */
    private fun homeTab(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_activity)!!.childFragmentManager
            .primaryNavigationFragment!!.childFragmentManager.findFragmentByTag("bottomNavigation#0") as NavHostFragment)

    private fun sections(activity: MainActivity): RecyclerView {
        // The home fragment is looked up anew on every call, so a list from before a navigation is
        // never reused.
        val home = homeTab(activity).childFragmentManager.primaryNavigationFragment as HomePageFragment
        val list = home.binding!!.recyclerView
        // Waiting for both an item count and a laid-out child means at least one section view
        // exists, not just the data.
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        return list
    }

    /** Home page sections: the stand-in's components (GET component/homepage) are the page's sections, the slider first, a countdown the time left. */
    @Test
    fun sectionsLoadFromTheStore() {
        val list = sections(startStore())
        val adapter = list.adapter as HomePageAdapter
        // Twelve components make twelve sections, positions 0 to 11, matching the countdown read
        // at position 11 below.
        assertEquals(12, adapter.itemCount)
        assertEquals(HomePageModel.ComponentType.PhotosSlider, adapter.items[0].type)
        // Section 2's settings hold its product ids as Ints. Another test checks the same three
        // ids as Longs on the section's adapter.
        assertEquals(listOf(101, 201, 204), adapter.items[2].settings.products)
        // The countdown counts down the days left that the store says.
        val countdown = section(list, 11) as CountdownViewHolder
        // The days text fills only after the countdown starts, so the test waits before reading
        // it.
        waitUntil { countdown.binding.tvDays.text.isNotEmpty() }
        // The days are the integer quotient of the seconds, so 200000 seconds give 2 and the
        // leftover 27200 seconds do not count. The number is the first line of tvDays' text.
        assertEquals(adapter.items[11].settings.remainingSeconds!! / 86400, countdown.binding.tvDays.text.split("\n")[0].toLong())
    }

    /** Home page sections: the store features and testimonials sections list theirs, each in the section's design. */
    @Test
    fun theFeaturesAndTestimonialsSectionsListTheirItems() {
        val list = sections(startStore())
        list.scrollToPosition(7)
        // Scrolling to 7 binds 7, and 6 comes from the same layout. So the test waits for both to
        // be bound instead of scrolling twice.
        waitUntil { list.findViewHolderForAdapterPosition(6) != null && list.findViewHolderForAdapterPosition(7) != null }
        val features = (list.findViewHolderForAdapterPosition(6) as FeaturesViewHolder).binding.recyclerView
        // Waiting for the second feature row means the first row is laid out too before its title
        // is read.
        waitUntil { features.findViewHolderForAdapterPosition(1) != null }
        assertEquals("توصيل سريع", (features.findViewHolderForAdapterPosition(0)!!.itemView as StoreFeatureItem).tvTitle.text.toString())
        val testimonials = (list.findViewHolderForAdapterPosition(7) as TestimonialsViewHolder).binding.recyclerView
        waitUntil { testimonials.findViewHolderForAdapterPosition(0) != null }
        // Two testimonials are listed; the first one's message is compared as text.
        assertEquals(2, testimonials.adapter!!.itemCount)
        assertEquals("قهوة رائعة!", (testimonials.findViewHolderForAdapterPosition(0)!!.itemView as TestimonialItem).tvMessage.text.toString())
    }

    /** Tap a section or slider: a section's view-all opens its category's products in the home tab, a slider photo the slider's. */
    @Test
    fun aTappedSectionOrSliderPhotoOpensItsCategory() {
        val activity = startStore()
        val list = sections(activity)
        val nav = homeTab(activity).navController
        // Position 2 is a products section, and it must be bound before its view-all can be
        // clicked.
        list.scrollToPosition(2)
        waitUntil { list.findViewHolderForAdapterPosition(2) != null }
        (list.findViewHolderForAdapterPosition(2) as ProductsSectionViewHolder).binding.viewAllView.performClick()
        waitUntil { nav.currentDestination?.id == R.id.productsCategoryFragment }
        // The category is passed as the string argument item_id, here the key "offers" rather than
        // a number.
        assertEquals("offers", nav.currentBackStackEntry!!.arguments!!.getString("item_id"))
        nav.popBackStack()
        // Popping back and waiting for homePageFragment returns the tab to where the next step
        // expects it.
        waitUntil { nav.currentDestination?.id == R.id.homePageFragment }
        // Back at the top of the restored list, where the slider is
        val home = sections(activity).apply { scrollToPosition(0) }
        waitUntil { home.findViewHolderForAdapterPosition(0) != null }
        // The tap goes to the child at index 1 of the slider's first child view, and the category
        // it opens is "20".
        val slider = home.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        (slider.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        waitUntil { nav.currentDestination?.id == R.id.productsCategoryFragment }
        assertEquals("20", nav.currentBackStackEntry!!.arguments!!.getString("item_id"))
    }

    /** Pick a category tab on home: "brands" shows the brands list, another category its products, 0 the sections again. */
    @Test
    fun categoryTabsShowBrandsProductsOrTheSections() {
        val activity = startStore()
        sections(activity)
        // RalbeZaFragment is the activity host's primary navigation fragment. Its handleAction
        // takes a tab index and a category and changes what the home fragment shows.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_activity)!!
            .childFragmentManager.primaryNavigationFragment as RalbeZaFragment
        val home = homeTab(activity).childFragmentManager.primaryNavigationFragment as HomePageFragment
        // Index 1 with the id "brands" puts a BrandsFragment into brand_container of the home
        // fragment's child manager.
        host.handleAction(StoreCategoryWithIdSuccess(1, StoreCategory(id = "brands")))
        waitUntil { home.childFragmentManager.findFragmentById(R.id.brand_container) is BrandsFragment }
        // A numeric category gives a ProductsCategoryFragment whose item_id is the category's id
        // as a string, here "10".
        host.handleAction(StoreCategoryWithIdSuccess(2, StoreCategory(id = "10", numId = 10, name = "Coffee")))
        waitUntil { home.childFragmentManager.findFragmentById(R.id.products_category_container) is ProductsCategoryFragment }
        assertEquals("10", home.childFragmentManager.findFragmentById(R.id.products_category_container)!!.arguments!!.getString("item_id"))
        // Index 0 with an empty category brings the sections back: the refresh layout is visible
        // again and secondContainer is gone.
        host.handleAction(StoreCategoryWithIdSuccess(0, StoreCategory()))
        waitUntil { home.binding!!.swipeRefresh.visibility == View.VISIBLE }
        assertEquals(View.GONE, home.binding!!.secondContainer.visibility)
    }

    /** The section at [position], once shown. */
    private fun section(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        // The test scrolls first and then waits, because a holder exists only for a laid-out
        // position. The result is non-null once the wait ends.
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!
    }

    /**
     * Unlike section, this never scrolls, so index must be a row the list lays out on its own,
     * such as row 0 or 1.
     */
    private fun RecyclerView.row(index: Int): View {
        waitUntil { findViewHolderForAdapterPosition(index) != null }
        return findViewHolderForAdapterPosition(index)!!.itemView
    }

    /** Section taps: a products section's product opens its details, a square image its link's category, a category tile or a brand its products, a blog article the article. */
    @Test
    fun aSectionsProductImageCategoryBrandOrArticleOpensItsScreen() {
        val activity = startStore()
        val nav = homeTab(activity).navController
        val products = section(sections(activity), 2) as ProductsSectionViewHolder
        // The adapter's ids are Longs here, the same three that section 2's settings list as Ints.
        assertEquals(listOf(101L, 201L, 204L), products.adapter.items.map { it.id })
        products.binding.recyclerView.row(0).performClick()
        waitUntil { nav.currentDestination?.id == R.id.productDetailsFragment }
        nav.popBackStack()
        waitUntil { nav.currentDestination?.id == R.id.homePageFragment }
        // Navigating away destroys the home view, so sections is called again for the rebuilt list
        // before each tap.
        val squares = section(sections(activity), 10) as BannerListViewHolder
        // Section 10's adapter has two square images; the second one links to category "20".
        assertEquals(2, (squares.binding.recyclerView.adapter as SquareImagesAdapter).itemCount)
        squares.binding.recyclerView.row(1).performClick()
        waitUntil { nav.currentDestination?.id == R.id.productsCategoryFragment }
        assertEquals("20", nav.currentBackStackEntry!!.arguments!!.getString("item_id"))
        nav.popBackStack()
        waitUntil { nav.currentDestination?.id == R.id.homePageFragment }
        val categories = section(sections(activity), 1) as StaggeredSectionViewHolder
        val category = categories.adapter.items[1]
        categories.binding.recyclerView.row(1).performClick()
        waitUntil { nav.currentDestination?.id == R.id.productsCategoryFragment }
        // numId takes precedence over id when present. A category with numId 10 is sent as "10",
        // and one without it by its id string.
        assertEquals((category.numId ?: category.id).toString(), nav.currentBackStackEntry!!.arguments!!.getString("item_id"))
        nav.popBackStack()
        waitUntil { nav.currentDestination?.id == R.id.homePageFragment }
        val brands = section(sections(activity), 5) as ListSectionViewHolder
        // Brands sit in pagerList, not recyclerView, and the tapped brand is passed as brand_id,
        // not item_id.
        brands.binding.pagerList.row(0).performClick()
        waitUntil { nav.currentDestination?.id == R.id.productsCategoryFragment }
        assertEquals(brands.adapter.items[0].id.toString(), nav.currentBackStackEntry!!.arguments!!.getString("brand_id"))
        nav.popBackStack()
        waitUntil { nav.currentDestination?.id == R.id.homePageFragment }
        val blog = section(sections(activity), 8) as SectionViewHolder
        blog.binding.recyclerView.row(0).performClick()
        waitUntil { nav.currentDestination?.id == R.id.blogArticleFragment }
        // The first blog article opens with its id passed as the string "3".
        assertEquals("3", nav.currentBackStackEntry!!.arguments!!.getString("id"))
    }

    /** The colour of the nearest background under this view, if any. */
    private fun View.colourBehind(): Int? =
        generateSequence(this) { it.parent as? View }.firstNotNullOfOrNull { (it.background as? ColorDrawable)?.color }

    /**
     * The home page reads: section titles and view-alls differ from the colour under them, product cells
     * show their names and no discount where the product has none; the fonts the code names are in its assets.
     */
    @Test
    fun sectionTitlesProductNamesAndFontsRead() {
        val activity = startStore()
        // Sections 1, 2, 6 and 8 are checked for each title and view-all TextView. The text is the
        // failure message, so a failure names the label.
        for (position in listOf(1, 2, 6, 8)) {
            // allViews covers the item view and all its descendants. Where no ancestor has a
            // ColorDrawable background, colourBehind is null and the check passes for that view.
            section(sections(activity), position).itemView.allViews.filterIsInstance<TextView>()
                .filter { it.id in setOf(R.id.title_view, R.id.tv_section_title, R.id.view_all_view) }
                .forEach { assertNotEquals("${it.text}", it.colourBehind(), it.currentTextColor) }
        }
        val bestSellers = section(sections(activity), 4) as ProductsSectionViewHolder
        // row(1) only waits for the second cell to be bound. apply keeps the list itself as cells.
        val cells = bestSellers.binding.recyclerView.apply { row(1) }
        // Each ProductCell is paired with the adapter item at its position, so a cell is compared
        // with the product it binds. getChildAdapterPosition needs the cell to be a direct child
        // of the list.
        val shown = cells.allViews.filterIsInstance<ProductCell>().map { it to bestSellers.adapter.items[cells.getChildAdapterPosition(it)] }.toList()
        // The first two cells are one product without a special price and one with it, so both
        // cases of the discount check below are covered.
        assertEquals(listOf(false, true), shown.take(2).map { it.second.hasSpecialPrice })
        for ((cell, product) in shown) {
            assertEquals(product.name, cell.findViewById<TextView>(R.id.tv_main_title).text.toString())
            // A null hasSpecialPrice counts as false, so the discount view must then be hidden.
            assertEquals(product.hasSpecialPrice == true, cell.findViewById<View>(R.id.tv_discount_value).isVisible)
        }
        (FontType.values().map { it.fontType } + listOf("sallaicons.ttf", "awesome.ttf", "icomoon.ttf"))
            .forEach { assertNotSame(it, Typeface.DEFAULT, getFont(activity, it)) }
    }

    /** A YouTube section's preview, once its player is ready, opens the video full screen. */
    @Test
    fun aYoutubeSectionPlaysItsVideoFullScreen() {
        val activity = startStore()
        // Section 9's item view is itself the YoutubePreviewView.
        val preview = section(sections(activity), 9).itemView as YoutubePreviewView
        // The network is up (the player loads its page then), and the page is ready: what its script
        // tells the player's bridge.
        val connectivity = preview.context.getSystemService(ConnectivityManager::class.java)
        // Only network callbacks registered from the androidyoutubeplayer library are told that a
        // network, with id 1, is available.
        shadowOf(connectivity).networkCallbacks.filter { it.javaClass.name.contains("androidyoutubeplayer") }
            .forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        // Until the player's WebView has a JavaScript interface named YouTubePlayerBridge, there
        // is nothing to call.
        waitUntil { preview.allViews.filterIsInstance<WebView>().any { shadowOf(it).getJavascriptInterface("YouTubePlayerBridge") != null } }
        val player = preview.allViews.filterIsInstance<WebView>().first()
        (shadowOf(player).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge).apply {
            // Robolectric's WebView runs no script, so the test makes the page's two calls itself:
            // API ready, then player ready.
            sendYouTubeIFrameAPIReady()
            sendReady()
        }
        // The preview's second child gets its click listener only once the player reports ready.
        waitUntil { preview.getChildAt(1).hasOnClickListeners() }
        preview.getChildAt(1).performClick()
        // The tap starts an activity, and the check reads it as the next started activity recorded
        // by the shadow.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(YoutubeFullScreenActivity::class.java.name, started.component!!.className)
        // The video id extra must match the one the section gives.
        assertEquals("dQw4w9WgXcQ", started.getStringExtra("videoId"))
        // Building the full-screen activity from that same intent and running setup() fails the
        // test if it cannot start with the extras given.
        Robolectric.buildActivity(YoutubeFullScreenActivity::class.java, started).setup()
    }
}
