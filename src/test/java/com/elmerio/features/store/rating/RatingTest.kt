/*
 * Robolectric tests for rating a delivered order through the rating list and
 * RatingDetailsFragment. openRatingOfDeliveredOrder does the shared setup in a fixed order: it
 * fakes Firebase, starts the store, signs in, places an order, marks it delivered, runs any
 * pre-ratings through the API, then opens the list in the settings tab and taps the order's row.
 * It keeps the order id and token in fields, which row, storeFeedback and the @After cleanup then
 * use. Each test fills in one step's stars and text, sends it, and polls GET rating/{id} until
 * that step's feedback is no longer JSON null.
 */
package com.elmerio.features.store.rating

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import androidx.recyclerview.widget.RecyclerView
import app.adapters.RatingViewHolder
import com.badrsystems.lahmetak.R
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.ratingDetails.RatingDetailsFragment
import app.di.ApplicationComponentImpl
import org.junit.After
import testsupport.AppUnderTest
import org.junit.Assert.assertEquals
import testsupport.cancelOrder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.currentTabScreen
import testsupport.openInTab
import testsupport.placeOrder
import testsupport.placeholderFirebase
import testsupport.setOrderStatus
import testsupport.signIn
import testsupport.standIn
import testsupport.startStore
import testsupport.waitUntil

/** Rating a delivered order on the rating screens (settings tab, "rating" row's destination), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RatingTest {
    private lateinit var activity: MainActivity
    /**
     * Bearer token of the signed-in customer, set during setup and reused for every API call and
     * for the cleanup.
     */
    private lateinit var token: String
    /**
     * Stays 0 when setup fails before placeOrder, so cancelTheOrder skips the cancel call in that
     * case.
     */
    private var orderId = 0L

    /**
     * Signs Sara in with an order of hers delivered ([rated] beforehand), opens the orders waiting for a
     * rating and taps that order (its row shows its number and its [state]: "rate_order", or "rated" once partly rated).
     */
    private fun openRatingOfDeliveredOrder(state: String = "rate_order", rated: () -> Unit = {}): RatingDetailsFragment {
        placeholderFirebase()
        activity = startStore()
        token = signIn().token!!
        orderId = placeOrder(token)
        setOrderStatus(orderId, "delivered")
        // Pre-ratings run after delivery and before the list opens, so the row's status text
        // already reflects them when it is checked.
        rated()
        activity.openInTab(R.id.nav_settings, R.id.action_global_ratingFragment)
        val list = activity.currentTabScreen()!!.requireView().findViewById<RecyclerView>(R.id.frag_rating_list)
        // The list fills asynchronously, so the row is awaited before any of the !! lookups below.
        waitUntil { row(list) != null }
        assertEquals("#$orderId", row(list)!!.findViewById<TextView>(R.id.id_view).text.toString())
        val words = ApplicationComponentImpl.provideLanguageWords(AppUnderTest.component).pages.rating
        // The expected status text comes from the app's loaded language words under [state], so
        // the check follows whatever language the component provides.
        assertEquals(words[state], row(list)!!.findViewById<TextView>(R.id.status_view).text.toString())
        row(list)!!.performClick()
        // The screen counts as ready only when the details fragment is current and its binding has
        // ratingDetails set, that is, once the order's rating data has loaded.
        waitUntil { (activity.currentTabScreen() as? RatingDetailsFragment)?.binding?.ratingDetails != null }
        return activity.currentTabScreen() as RatingDetailsFragment
    }

    /** Sara's points and ratings list as the other tests expect them: the delivered order is cancelled. */
    @After
    fun cancelTheOrder() {
        if (orderId != 0L) cancelOrder(token, orderId)
    }

    /**
     * Only rows currently attached as children are searched, matched by the bound rating's id
     * against orderId. An order scrolled off screen therefore yields null.
     */
    private fun row(list: RecyclerView): View? = (0 until list.childCount).map { list.getChildAt(it) }
        .firstOrNull { (list.getChildViewHolder(it) as RatingViewHolder).binding.rating?.id == orderId }

    /** The store's feedback on the order as the stand-in keeps it (JSON null while not rated). */
    private fun storeFeedback() =
        standIn("GET", "rating/$orderId", token).getAsJsonObject("data").getAsJsonObject("store").get("feedback")

    /** Jobs: see the orders waiting for a rating; open one and rate the store (stars and an opinion). */
    @Test
    fun ratesTheStoreOfADeliveredOrder() {
        val store = openRatingOfDeliveredOrder().binding!!
        store.storeLayout.ratingBar.rating = 4f
        store.storeLayout.etOpinion.setText("Lovely dates")
        store.sendButton.performClick()
        // Polls the server until the store feedback leaves JSON null. The 4f set on the rating bar
        // is then read back as the integer 4.
        waitUntil { !storeFeedback().isJsonNull }
        assertEquals(4, storeFeedback().asJsonObject.get("rating").asInt)
        assertEquals("Lovely dates", storeFeedback().asJsonObject.get("content").asString)
    }

    /** An opinion shorter than 4 characters is not sent: the screen asks for one. */
    @Test
    fun aShortOpinionIsNotSent() {
        val store = openRatingOfDeliveredOrder().binding!!
        store.storeLayout.ratingBar.rating = 4f
        store.storeLayout.etOpinion.setText("ok")
        store.sendButton.performClick()
        waitUntil { true }
        // A visible tvWriteOpinion shows the screen rejected the two-character opinion. The server
        // feedback staying null shows nothing was posted.
        assertEquals(View.VISIBLE, store.storeLayout.tvWriteOpinion.visibility)
        assertTrue(storeFeedback().isJsonNull)
    }

    /** Job: rate the order's products, the last step once store and shipping are rated: stars and a comment for each. */
    @Test
    fun ratesTheProductsOfADeliveredOrder() {
        // Store and shipping are rated through the API first, so the row reads "rated" and the
        // screen opens on the products step.
        val screen = openRatingOfDeliveredOrder("rated") {
            standIn("POST", "rating/store", token, """{"order_id": $orderId, "rating": 5, "comment": "Great store"}""")
            standIn("POST", "rating/shipping", token, """{"order_id": $orderId, "rating": 4, "comment": "Fast courier"}""")
        }
        val products = screen.binding!!.shippingList
        // Waits for a laid-out first row, because the star tap position below is computed from the
        // bar's width.
        waitUntil { products.childCount > 0 && products.getChildAt(0).width > 0 }
        val row = products.getChildAt(0)
        val stars = row.findViewById<SimpleRatingBar>(R.id.rating_bar)
        // The fifth star is at the end the stars fill towards (the right end from the left, the left end in Arabic).
        val fifth = if (stars.gravity == SimpleRatingBar.Gravity.Left) stars.width - 1f else 1f
        // Only an ACTION_UP event is sent at that x. The test relies on the bar setting its rating
        // from that single event.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, fifth, 1f, 0))
        row.findViewById<EditText>(R.id.et_comment).setText("Very fresh dates")
        screen.binding!!.sendButton.performClick()
        // Reads the first product's feedback; the first list child is expected to be the order's
        // product at index 0.
        val rated = { standIn("GET", "rating/$orderId", token).getAsJsonObject("data").getAsJsonArray("products")[0].asJsonObject.get("feedback") }
        waitUntil { !rated().isJsonNull }
        assertEquals(5, rated().asJsonObject.get("rating").asInt)
        assertEquals("Very fresh dates", rated().asJsonObject.get("content").asString)
    }

    /** Job: rate the shipping, the step after the store: stars and an opinion on the courier. */
    @Test
    fun ratesTheShippingOfADeliveredOrder() {
        // Only the store is pre-rated here, so the screen should open on the second of three
        // steps.
        val screen = openRatingOfDeliveredOrder("rated") {
            standIn("POST", "rating/store", token, """{"order_id": $orderId, "rating": 5, "comment": "Great store"}""")
        }.binding!!
        waitUntil { screen.tvStepNumber.text.toString() == "2 / 3" } // the shipping step
        screen.shippingLayout.ratingBar.rating = 3f
        screen.shippingLayout.etOpinion.setText("Careful courier")
        screen.sendButton.performClick()
        // Polls the shipping feedback the same way as the store's, through GET rating/{id}.
        val rated = { standIn("GET", "rating/$orderId", token).getAsJsonObject("data").getAsJsonObject("shipping").get("feedback") }
        waitUntil { !rated().isJsonNull }
        assertEquals(3, rated().asJsonObject.get("rating").asInt)
        assertEquals("Careful courier", rated().asJsonObject.get("content").asString)
    }
}
