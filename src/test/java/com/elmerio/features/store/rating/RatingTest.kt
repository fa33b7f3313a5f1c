package com.elmerio.features.store.rating

import app.network.AlertError
import com.elmerio.features.store.ratingDetails.RatingDetailsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ratings.RatingsLoaded
import ratingstate.RatingLoaded
import ratingstate.RatingSent
import testsupport.AppUnderTest
import testsupport.awaitEvent
import testsupport.placeOrder
import testsupport.setOrderStatus
import testsupport.signIn
import testsupport.standIn

/**
 * Rating a delivered order through the view models the rating screens run (RatingViewModel,
 * RatingDetailsViewModel, as the app's DI builds them) against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RatingTest {
    private lateinit var token: String
    private var orderId = 0L

    /** Signs Sara in and has an order of hers delivered, so it waits for a rating. */
    private fun deliveredOrder() {
        token = signIn().token!!
        orderId = placeOrder(token)
        setOrderStatus(orderId, "delivered")
    }

    /** The store's feedback on the order as the stand-in keeps it (JSON null while not rated). */
    private fun storeFeedback() =
        standIn("GET", "rating/$orderId", token).getAsJsonObject("data").getAsJsonObject("store").get("feedback")

    /** Jobs: see the orders waiting for a rating; open one's rating and rate the store. */
    @Test
    fun ratesTheStoreOfADeliveredOrder() {
        deliveredOrder()
        val list = AppUnderTest.viewModel<RatingViewModel>(36)
        val waiting = list.awaitEvent({ list.loadRatings() }) { it is RatingsLoaded || it is AlertError }
        assertTrue(orderId in (waiting as RatingsLoaded).response.map { it.id })

        val details = AppUnderTest.viewModel<RatingDetailsViewModel>(35)
        val loaded = details.awaitEvent({ details.fetchRating(orderId) }) { it is RatingLoaded || it is AlertError }
        assertEquals(listOf(201L), (loaded as RatingLoaded).rating.products!!.map { it.product?.id })

        val sent = details.awaitEvent({ details.rateStore(orderId, "Lovely dates", 4f) }) { it is RatingSent || it is AlertError }
        assertTrue(sent is RatingSent)
        assertEquals(4, storeFeedback().asJsonObject.get("rating").asInt)
        assertEquals("Lovely dates", storeFeedback().asJsonObject.get("content").asString)
    }

    /** A rating without stars is refused and nothing is kept. */
    @Test
    fun aRatingWithoutStarsIsRefused() {
        deliveredOrder()
        val details = AppUnderTest.viewModel<RatingDetailsViewModel>(35)
        val refused = details.awaitEvent({ details.rateStore(orderId, "Lovely dates", 0f) }) { it is RatingSent || it is AlertError }
        assertEquals("Rating is 1 to 5", (refused as AlertError).error?.message)
        assertTrue(storeFeedback().isJsonNull)
    }
}
