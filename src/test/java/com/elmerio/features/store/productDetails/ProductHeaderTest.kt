package com.elmerio.features.store.productDetails

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.badrsystems.lahmetak.R
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.productDetails.subControllers.Image3dBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.imageSliderZoom.ImageSliderZoomActivity
import com.like.LikeButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.signIn
import testsupport.standIn
import testsupport.waitUntil

/** The header of the details screen: saving the product to the favourites, its brand's page, sharing its link, zooming its images, its 3D model and video. */
@RunWith(RobolectricTestRunner::class)
class ProductHeaderTest {
    /** The store's schema picks the new design's header (images pager, heart, brand logo). */
    @Before
    fun newDesign() {
        // Runs before any test opens a screen, so every screen in this class is built with the new
        // design.
        standIn("POST", "_test/settings", null, """{"product_details_design": "new_design"}""")
    }

    @After
    fun noDesign() {
        // Setting null returns the store to its default design for the test classes that follow.
        standIn("POST", "_test/settings", null, """{"product_details_design": null}""")
    }

    /** The shown view under [screen] that [match] picks. */
    private fun shown(screen: ProductDetailsFragment, match: (View) -> Boolean): View {
        // Matches must be shown, not just present, so a hidden view with the same id is passed
        // over.
        waitUntil { views(screen.requireView()).any { match(it) && it.isShown } }
        return views(screen.requireView()).first { match(it) && it.isShown }
    }

    /**
     * Pops the next intent recorded on the application's shadow, so each call returns a different
     * intent; it is null when nothing was started.
     */
    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun theHeartSavesTheProduct() {
        var token: String? = null
        val screen = openProduct(102) { token = signIn().token }
        shown(screen) { it is LikeButton }.performClick()
        waitUntil {
            standIn("GET", "products/favorites", token).getAsJsonArray("data")
                .any { it.asJsonObject.getAsJsonObject("product").get("id").asLong == 102L }
        }
        // Puts Sara's wish list back as it was for the other tests.
        standIn("DELETE", "products/favorites/102", token)
    }

    @Test
    fun theBrandLogoOpensTheBrandPage() {
        val screen = openProduct(102)
        val tab = homeTab(screen.requireActivity() as MainActivity)
        shown(screen) { it.id == R.id.brand_logo }.performClick()
        // The brand page is a destination in the home tab's own navigation controller, so that is
        // where it is checked.
        waitUntil { tab.navController.currentDestination?.id == R.id.brandDetailsFragment }
    }

    @Test
    fun theShareButtonOffersTheLink() {
        val screen = openProduct(102)
        shown(screen) { it.id == R.id.btn_share }.performClick()
        val chooser = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real send intent in EXTRA_INTENT, and the shared link is that
        // intent's EXTRA_TEXT.
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(screen.productsAdapter.product.url, sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun anImageOpensTheZoomSlider() {
        val screen = openProduct(102)
        // Either id is accepted for the images list, and only the shown one is used.
        val images = shown(screen) { it is RecyclerView && (it.id == R.id.images_recycler_view || it.id == R.id.images_recycler) } as RecyclerView
        waitUntil { images.getChildAt(0) != null }
        images.getChildAt(0).performClick()
        val intent = nextStarted()!!
        assertEquals(ImageSliderZoomActivity::class.java.name, intent.component?.className)
        // Robolectric records the start but does not run the activity, so the zoom activity is
        // built from the recorded intent to check what it shows.
        val zoom = Robolectric.buildActivity(ImageSliderZoomActivity::class.java, intent).setup().get()
        val pager = zoom.findViewById<RecyclerView>(R.id.recycler_view)
        // The zoom pager has one page per product image.
        assertEquals(screen.productsAdapter.product.images!!.size, pager.adapter!!.itemCount)
        zoom.findViewById<View>(R.id.btn_close).performClick()
        assert(zoom.isFinishing)
    }

    @Test
    fun aModelOpensItsViewerAndAVideoPlays() {
        val screen = openProduct(204)
        val images = shown(screen) { it is RecyclerView && (it.id == R.id.images_recycler_view || it.id == R.id.images_recycler) } as RecyclerView
        // Product 204 has three media pages; the tests below tap position 1 as the model and
        // position 2 as the video.
        waitUntil { images.adapter?.itemCount == 3 }
        fun tapPage(position: Int) {
            // Scrolling first makes the page's view holder exist, because off-screen positions
            // have none.
            images.scrollToPosition(position)
            waitUntil { images.findViewHolderForAdapterPosition(position) != null }
            images.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        tapPage(1)
        val activity = screen.requireActivity()
        // The 3D viewer is added to the activity's fragment manager, not the details screen's.
        waitUntil { activity.supportFragmentManager.fragments.any { it is Image3dBottomSheetFragment && it.view != null } }
        val viewer = activity.supportFragmentManager.fragments.first { it is Image3dBottomSheetFragment } as Image3dBottomSheetFragment
        assert(viewer.modelSource!!.endsWith("models/kunafa-tray.glb"))
        viewer.dismiss()
        tapPage(2)
        // The video is handed out through an ACTION_VIEW intent whose data is the video's address.
        val video = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, video.action)
        assert(video.data.toString().endsWith("videos/kunafa-tray.mp4"))
    }
}
