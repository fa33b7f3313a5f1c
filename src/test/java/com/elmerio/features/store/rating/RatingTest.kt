package com.elmerio.features.store.rating

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.RatingViewHolder
import com.badrsystems.lahmetak.R
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.ratingDetails.RatingDetailsFragment
import org.junit.Assert.assertEquals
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
    private lateinit var token: String
    private var orderId = 0L

    /** Signs Sara in with an order of hers delivered, opens the orders waiting for a rating and taps that order. */
    private fun openRatingOfDeliveredOrder(): RatingDetailsFragment {
        placeholderFirebase()
        activity = startStore()
        token = signIn().token!!
        orderId = placeOrder(token)
        setOrderStatus(orderId, "delivered")
        activity.openInTab(R.id.nav_settings, R.id.action_global_ratingFragment)
        val list = activity.currentTabScreen()!!.requireView().findViewById<RecyclerView>(R.id.frag_rating_list)
        waitUntil { row(list) != null }
        row(list)!!.performClick()
        waitUntil { (activity.currentTabScreen() as? RatingDetailsFragment)?.binding?.ratingDetails != null }
        return activity.currentTabScreen() as RatingDetailsFragment
    }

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
        assertEquals(View.VISIBLE, store.storeLayout.tvWriteOpinion.visibility)
        assertTrue(storeFeedback().isJsonNull)
    }
}
