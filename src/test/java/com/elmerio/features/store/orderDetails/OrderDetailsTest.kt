/*
 * Opens a freshly placed order's details screen in the orders tab and drives its actions against
 * the store API: cancelling, reordering, finishing a card payment, opening an option's map place
 * or photo, tracking a shipment, and reading the total and address. openNewOrder sets the shared
 * activity, token and placed fields that every helper reads, so each test calls it first. The main
 * action button either acts directly or, when two or more actions exist, opens an options sheet
 * that chooseOption searches by action type. After every test, the order recorded in placed is
 * cancelled.
 */
package com.elmerio.features.store.orderDetails

import android.app.DownloadManager
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.badrsystems.lahmetak.R
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.orderDetails.subControllers.CancelOrderSheetFragment
import com.elmerio.features.store.orders.OrdersFragment
import com.elmerio.views.widgets.ElmerioTextWithIconView
import data.storage.CartPrefs
import org.junit.Assert.assertEquals
import android.widget.TextView
import app.databinding.OrderOptionsBinding
import app.listadapters.HomeSectionAdapter
import app.order.view.OrderDetailsView
import app.order.view.OrderProductView
import com.elmerio.features.store.map.MapFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderOptionsSheetFragment
import com.elmerio.models.MapLocation
import order.OrderActionItem
import order.OrderActionType
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import testsupport.MapStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.After
import testsupport.cancelOrder
import testsupport.currentTabScreen
import testsupport.openInTab
import testsupport.placeOrder
import testsupport.StoreApiStandIn
import testsupport.placeholderFirebase
import testsupport.setOrderStatus
import org.robolectric.Shadows.shadowOf
import testsupport.signIn
import testsupport.standIn
import testsupport.startStore
import testsupport.waitUntil
import testsupport.AppUnderTest
import app.di.ApplicationComponentImpl

/** An order's main action (cancel, reorder) tapped on its details screen in the orders tab, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailsTest {
    /**
     * Set by openNewOrder; details, mainAction and the sheet lookups all read it.
     */
    private lateinit var activity: MainActivity
    private lateinit var token: String
    private var placed = 0L

    /** Sara's points and stock as the other tests expect them: the order placed is cancelled (if the test has not). */
    @After
    fun cancelTheOrder() {
        // JUnit runs @After methods after a pass or a failure alike, so the order is cancelled
        // either way.
        if (placed != 0L) cancelOrder(token, placed)
    }

    /** Starts the app, signs Sara in, places an order of hers ([place], cash on delivery unless told) and opens its details in the orders tab. */
    private fun openNewOrder(place: (String) -> Long = { placeOrder(it) }): Long {
        // The sign-in comes after the activity starts, and its token is what the place lambda
        // receives.
        placeholderFirebase()
        activity = startStore()
        token = signIn().token!!
        // placed is recorded before the screen opens, so the order is cancelled even if opening
        // fails.
        val orderId = place(token).also { placed = it }
        activity.openInTab(R.id.nav_orders, R.id.action_global_orderDetails, bundleOf("order_id" to orderId))
        // The paymentMethod title reading "#" plus the id, e.g. "#57", shows that the screen has
        // loaded this order and not just been created.
        waitUntil { (activity.currentTabScreen() as? OrderDetailsFragment)?.binding?.paymentMethod?.title?.toString() == "#$orderId" }
        return orderId
    }

    /**
     * Fails with a cast error once the tab's current screen has moved on, so it is used only while
     * the details screen shows.
     */
    private fun details() = activity.currentTabScreen() as OrderDetailsFragment

    /** The order's main action button (the first action the screen offers). */
    private fun mainAction() = details().binding!!.titleWithIcon

    /** Job: cancel an order - where the store offers no reorder, cancelling is the main action; once cancelled, nothing is offered. */
    @Test
    fun cancelsAnOrderOnce() {
        // The _test/app_setting endpoint switches reordering off. That leaves cancelling as the
        // only action, and so the main one.
        standIn("POST", "_test/app_setting", null, """{"can_re_order": "false"}""")
        try {
            val orderId = openNewOrder()
            assertEquals(View.VISIBLE, mainAction().visibility)
            mainAction().performClick()
            // The cancel sheet is a child of the details fragment and is found through sheets.
            waitUntil { sheets().any { it is CancelOrderSheetFragment && it.view != null } }
            val sheet = sheets().first { it is CancelOrderSheetFragment } as CancelOrderSheetFragment
            sheet.binding!!.btnCancel.performClick()
            // A confirmed cancel navigates back to the orders list.
            waitUntil { activity.currentTabScreen() is OrdersFragment }
            val order = standIn("GET", "orders/$orderId", token).getAsJsonObject("data")
            // The server's status slug, not the screen, confirms the cancel.
            assertEquals("canceled", order.getAsJsonObject("status").get("slug").asString)

            // Back in the list, the order opens again: nothing is offered any more.
            val list = activity.currentTabScreen()!!.requireView().findViewById<RecyclerView>(R.id.orders_list)
            // The list loads asynchronously, and only laid-out rows are searched, so the wait
            // repeats until the row appears.
            waitUntil { rowOf(list, orderId) != null }
            rowOf(list, orderId)!!.performClick()
            waitUntil { (activity.currentTabScreen() as? OrderDetailsFragment)?.binding?.paymentMethod?.title?.toString() == "#$orderId" }
            assertEquals(View.GONE, mainAction().visibility)
        } finally {
            // Restores reordering, so later tests such as reorderFillsANewCart still see it
            // offered.
            standIn("POST", "_test/app_setting", null, """{"can_re_order": "true"}""")
        }
    }

    private fun sheets(): List<Fragment> = details().childFragmentManager.fragments

    /** The orders list's row of order [orderId]. */
    private fun rowOf(list: RecyclerView, orderId: Long): View? = (0 until list.childCount).map { list.getChildAt(it) }
        .firstOrNull { it.findViewById<ElmerioTextWithIconView>(R.id.tv_order_number)?.title?.toString() == "#$orderId" }

    /**
     * With two or more actions the main action is "order options": it opens the options sheet, where the
     * row of [type] is tapped.
     */
    private fun chooseOption(type: OrderActionType) {
        // The options sheet is added to the details screen's parent fragment manager under the tag
        // OrderOptionsBottomSheetFragment.
        mainAction().performClick()
        // A lambda, so each call looks the sheet up afresh; it is null until the click has taken
        // effect.
        val sheet = { details().parentFragmentManager.findFragmentByTag("OrderOptionsBottomSheetFragment") as OrderOptionsSheetFragment? }
        waitUntil { sheet()?.binding?.let { (it as OrderOptionsBinding).optionsList.childCount > 0 } == true }
        val list = (sheet()!!.binding as OrderOptionsBinding).optionsList
        // The row is chosen from the adapter's items by action type rather than by position, so
        // the order of the options does not matter.
        val row = (list.adapter as HomeSectionAdapter).items.indexOfFirst { (it as OrderActionItem).action == type }
        // Only Reorder and CompletePayment have a label key; getValue throws for any other type.
        val key = mapOf(OrderActionType.Reorder to "reorder", OrderActionType.CompletePayment to "finish_payment").getValue(type)
        assertEquals(ApplicationComponentImpl.provideLanguageWords(AppUnderTest.component).pages.orders[key], list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<ElmerioTextWithIconView>(R.id.action_view).title.toString())
        // The row's holder must already be laid out, because the list is not scrolled first.
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    }

    /** Jobs: the order options sheet; reorder - its reorder row puts the order's items in a new cart, which the cart tab then shows. */
    @Test
    fun reorderFillsANewCart() {
        openNewOrder()
        chooseOption(OrderActionType.Reorder)
        // CartPrefs holds the id of the cart the reorder created, and the API is then asked for
        // that cart.
        val cartPrefs = CartPrefs(activity)
        // The cart screen is recognised by its class's simple name.
        waitUntil { activity.currentTabScreen()?.javaClass?.simpleName == "CartFragment" }
        val cart = standIn("GET", "cart/${cartPrefs.getCartId()}", token).getAsJsonObject("data")
        assertEquals(201L, cart.getAsJsonArray("items")[0].asJsonObject.get("product_id").asLong)
    }

    /** Job: finish paying - an order awaiting its online payment offers "finish payment", which opens the payment sheet on its checkout page. */
    @Test
    fun finishesPayingAPendingOrder() {
        // This order is built step by step: a new cart, one unit of product 201, and checkout by
        // credit_card, which leaves it awaiting payment.
        val orderId = openNewOrder { token ->
            val cartId = standIn("GET", "cart/generate", token).getAsJsonObject("data").get("id").asLong
            standIn("POST", "cart/$cartId/item/201/add", token, """{"quantity": 1}""")
            standIn("POST", "checkout/$cartId", token, """{"payment_method": "credit_card"}""").getAsJsonObject("data").get("id").asLong
        }
        chooseOption(OrderActionType.CompletePayment)
        // The payment sheet is hosted two fragments above the details screen.
        val host = details().parentFragment!!.parentFragment!!
        waitUntil { host.childFragmentManager.findFragmentByTag("PaymentSheetFragment")?.view != null }
        val checkoutUrl = standIn("GET", "orders/$orderId", token).getAsJsonObject("data").get("checkout_url").asString
        // The sheet receives the order's checkout_url as its payment_url argument.
        assertEquals(checkoutUrl, host.childFragmentManager.findFragmentByTag("PaymentSheetFragment")!!.requireArguments().getString("payment_url"))
    }

    /** Job: see an order's place on the map - a product's map option opens the map sheet, read only, at that place. */
    @Test
    fun aMapOptionOpensTheMap() {
        openNewOrder { token ->
            val cartId = standIn("GET", "cart/generate", token).getAsJsonObject("data").get("id").asLong
            // Option 8 carries the place as a "lat,lng" string, which the map must later show as
            // 24.7136, 46.6753.
            standIn("POST", "cart/$cartId/item/301/add", token, """{"quantity": 1, "options": [{"id": 8, "value": "24.7136,46.6753"}]}""")
            standIn("POST", "checkout/$cartId", token, """{"payment_method": "cod"}""").getAsJsonObject("data").get("id").asLong
        }
        // The option row is found by how its text begins, as the app shows it.
        optionRow("موقع التوصيل").performClick()
        val map = { details().parentFragmentManager.findFragmentByTag("MapFragment") as MapFragment? }
        waitUntil { map()?.view != null }
        assertTrue(map()!!.isReadOnly)
        val place = map()!!.requireArguments().getParcelable<MapLocation>("location")!!
        // The 1e-9 tolerance only allows for double rounding.
        assertEquals(24.7136, place.lat!!, 1e-9)
        assertEquals(46.6753, place.lng!!, 1e-9)
        val renderer = MapStandIn()
        // onMapReady is called with MapStandIn's map, so the markers and the my-location setting
        // are read back from renderer.
        map()!!.onMapReady(renderer.map) // the map its MapView hands out once ready
        assertEquals(listOf(LatLng(24.7136, 46.6753)), renderer.markers) // the pin at the place
        assertFalse(renderer.myLocationEnabled)
    }

    /** Job: track a shipment - once out for delivery, the shipment's tracking row opens the courier's tracking page. */
    @Test
    fun tracksAShipmentOutForDelivery() {
        // The order is moved to delivering before the screen opens, so the first load already
        // offers tracking.
        val orderId = openNewOrder { token -> placeOrder(token).also { setOrderStatus(it, "delivering") } }
        val shipments = details().binding!!.itemsList
        waitUntil { shipments.childCount > 0 }
        val order = standIn("GET", "orders/$orderId", token).getAsJsonObject("data")
        val branch = order.getAsJsonArray("shipment_branch")[0].asJsonObject.get("name").asString
        // The branch line is the word list's "branch" entry, a colon and a space, then the name of
        // the first shipment branch.
        assertEquals("${ApplicationComponentImpl.provideLanguageWords(AppUnderTest.component).pages.orders["branch"]}: $branch",
            (shipments.getChildAt(0) as OrderDetailsView).binding.branch.text.toString())
        (shipments.getChildAt(0) as OrderDetailsView).binding.trackingLocation.performClick()
        val shipment = order.getAsJsonArray("shipments")[0].asJsonObject
        // The tracking click starts an activity whose data is the first shipment's tracking_link.
        assertEquals(shipment.get("tracking_link").asString, shadowOf(activity).nextStartedActivity.dataString)
    }

    /** The row of the first product's option [name] (as the app shows it, in Arabic) on the details screen. */
    private fun optionRow(name: String): TextView {
        // Three nested lists load one after another: the first shipment, its first product, then
        // that product's options. Each is waited on before the next is read.
        val shipments = details().binding!!.itemsList
        waitUntil { shipments.childCount > 0 }
        val products = (shipments.getChildAt(0) as OrderDetailsView).binding.productRv
        waitUntil { products.childCount > 0 }
        val options = (products.getChildAt(0) as OrderProductView).binding.rvOptions
        waitUntil { options.childCount > 0 }
        // first throws NoSuchElementException if no option's text starts with name.
        return (0 until options.childCount).map { options.getChildAt(it) as TextView }.first { it.text.startsWith(name) }
    }

    /** Job: download an order's file - a product's photo option downloads the photo to Downloads. */
    @Test
    fun aPhotoOptionIsDownloaded() {
        // The photo URL is built from the API's base URL and sent as option 6's value, so the
        // download's URI can be compared with it.
        val photo = StoreApiStandIn.url + "images/product-203.png"
        openNewOrder { token ->
            val cartId = standIn("GET", "cart/generate", token).getAsJsonObject("data").get("id").asLong
            standIn("POST", "cart/$cartId/item/203/add", token,
                """{"quantity": 1, "options": [{"id": 5, "value": "#aa3300"}, {"id": 6, "value": "$photo"}]}""")
            standIn("POST", "checkout/$cartId", token, """{"payment_method": "cod"}""").getAsJsonObject("data").get("id").asLong
        }
        optionRow("طباعة صورة").performClick()
        val downloads = activity.getSystemService(DownloadManager::class.java)
        // Robolectric's shadow of DownloadManager counts enqueued requests, and the wait holds
        // until one exists.
        waitUntil { shadowOf(downloads).requestCount > 0 }
        // moveToFirst puts the cursor on the first queued row before its URI column is read.
        val queued = downloads.query(DownloadManager.Query()).apply { moveToFirst() }
        assertEquals(photo, queued.getString(queued.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)))
    }

    /** Job: see an order - its final total, and the address it is delivered to, as the store holds them. */
    @Test
    fun anOrderShowsItsTotalAndAddress() {
        val orderId = openNewOrder()
        val order = standIn("GET", "orders/$orderId", token).getAsJsonObject("data")
        val screen = details().binding!!
        // The footer shows only once the amounts have loaded.
        waitUntil { screen.footerLayout.visibility == View.VISIBLE }
        val total = order.getAsJsonObject("amounts").getAsJsonObject("total").get("amount").asDouble
        // The total is formatted with two decimals in Locale.US, e.g. 57.5 becomes "57.50", and
        // the shown amount must start with it.
        assertTrue(screen.totalPrice.amountView.text.startsWith(String.format(java.util.Locale.US, "%.2f", total)))
        // The first shipment's delivery address line is expected in taxLabel.
        assertEquals(order.getAsJsonArray("shipments")[0].asJsonObject.getAsJsonObject("ship_to").get("address_line").asString, screen.taxLabel.text.toString())
    }
}
