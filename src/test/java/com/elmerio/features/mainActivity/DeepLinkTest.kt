/*
 * Posts link urls as NotificationAlert events on the default EventBus, which the activity started
 * in @Before receives, and checks which screen the store host opens and with what arguments.
 * openLink waits on currentTabScreen until a screen of the expected type has a view; the checkout
 * link opens a sheet found by tag instead. Expected values that depend on data are read back from
 * the store API with standIn rather than written out.
 */
package com.elmerio.features.mainActivity

import adapters.ProductsAdapter
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.brand.ui.BrandDetailsAdapter
import com.badrsystems.lahmetak.R
import com.elmerio.features.store.blogArticle.BlogArticleFragment
import com.elmerio.features.store.brandDetails.BrandDetailsFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.features.store.ratingDetails.RatingDetailsFragment
import com.elmerio.models.NotificationAlert
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppUnderTest
import testsupport.StoreApiStandIn
import testsupport.currentTabScreen
import testsupport.signIn
import testsupport.standIn
import testsupport.startStore
import testsupport.waitUntil

/** A link the app is handed (here a push notification's url on the event bus) is parsed and opened by the store host. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        activity = startStore()
    }

    /** This test's activity gets no later test's notifications. */
    @After
    fun stop() {
        EventBus.getDefault().unregister(activity)
    }

    /** Hands the app [url] as a push notification's link. */
    private fun post(url: String) = EventBus.getDefault().post(NotificationAlert(additionalData = NotificationAlert.AdditionalData(url = url)))

    /** Posts [url] and returns the screen it opens in the tab on screen (the home tab). */
    private inline fun <reified T : Fragment> openLink(url: String): T {
        post(url)
        waitUntil { (activity.currentTabScreen() as? T)?.view != null }
        return activity.currentTabScreen() as T
    }

    @Test
    fun aNotificationsCategoryLinkOpensItsProducts() {
        // The path segment "c20" ends up as the string argument "20" under "item_id".
        assertEquals("20", openLink<ProductsCategoryFragment>("https://store.example/ar/list/c20").requireArguments().getString("item_id"))
    }

    /** Qassim Dates' page, with its three products. */
    @Test
    fun aBrandLinkOpensTheBrandsPage() {
        val brand = openLink<BrandDetailsFragment>("https://store.example/ar/brands/2")
        // The brand id comes from the last path segment.
        assertEquals(2L, brand.brand.id)
        val products = brand.binding!!.recyclerView.adapter as BrandDetailsAdapter
        // Sorted because only the set of products is checked, not their order.
        waitUntil { products.products.map { it.id }.sorted() == listOf(201L, 202L, 301L) }
    }

    @Test
    fun aBlogLinkOpensTheArticle() {
        val article = openLink<BlogArticleFragment>("https://store.example/blog/a-2/date-cake-recipe")
        val title = article.requireView().findViewById<TextView>(R.id.title)
        waitUntil { title.text.isNotEmpty() }
        // The expected title is fetched from the same API, so the test follows the server's
        // article data.
        assertEquals(standIn("GET", "articles/2", null).getAsJsonObject("data").get("name").asString, title.text.toString())
    }

    /** The link of the app's own cart's checkout page opens on the payment sheet. */
    @Test
    fun aCheckoutLinkOpensThePaymentPage() {
        // The cart id reads 0 until the app has created its cart, so the link is built only after
        // that.
        val carts = AppUnderTest.component.provideCartIdShared()
        waitUntil { carts.getCartId().toLong() != 0L }
        val page = "${StoreApiStandIn.url}checkout/${carts.getCartId()}"
        post(page)
        // The payment sheet is a tagged child of the host's primary fragment, not a tab screen, so
        // openLink does not apply.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_activity)!!.childFragmentManager.primaryNavigationFragment!!
        waitUntil { (host.childFragmentManager.findFragmentByTag("PaymentSheetFragment") as? PaymentSheetFragment)?.view != null }
        // The checkout url is passed through unchanged as the "payment_url" argument.
        assertEquals(page, host.childFragmentManager.findFragmentByTag("PaymentSheetFragment")!!.requireArguments().getString("payment_url"))
    }

    /** Sara's delivered order #5001: its rating, with its two products. */
    @Test
    fun aRatingLinkOpensTheOrdersRating() {
        // Signed in first, since the rating belongs to an account's order.
        signIn()
        val rating = openLink<RatingDetailsFragment>("https://store.example/ar/rating/5001")
        assertEquals(5001L, rating.orderId)
        // Compared in the order given, not sorted.
        waitUntil { rating.binding?.ratingDetails?.products?.map { it.product?.id } == listOf(201L, 102L) }
    }

    /** The products tagged "drinks" (tag 2), the tag found by its name (decode-id). */
    @Test
    fun aTagLinkOpensItsProducts() {
        val products = openLink<ProductsCategoryFragment>("https://store.example/ar/tags/drinks")
        // The tag id is resolved from the tag's name in the link.
        assertEquals(2L, products.requireArguments().getLong("tag_id"))
        val list = products.binding!!.productsRecycler
        waitUntil { (list.adapter as ProductsAdapter).items.map { it.id }.sorted() == listOf(103L, 104L) }
    }
}
