package com.elmerio.features.store.ratingDetails

import app.network.ButtonAction
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ratingstate.RatingLoaded
import ratingstate.RatingSent
import com.elmerio.models.BaseModel
import com.elmerio.models.ResponseModel
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import repository.DeepLinkRepository

@HiltViewModel
class RatingDetailsViewModel @Inject constructor(
    private val storeRepository: DeepLinkRepository,
    private val languageWords: LanguageWords
) : BaseViewModel() {

    fun fetchRating(orderId: Long) {
        // The loading flag is forwarded as a ButtonAction and the result as RatingLoaded. Failures
        // are left to launch's default handling.
        launch(storeRepository.fetchRating(orderId), { loading ->
            sendAction(ButtonAction(loading))
        }, { rating ->
            rating.data?.let { sendAction(RatingLoaded(it)) }
        })
    }

    /** Sends the store's rating of the order [orderId]: the [comment] and the stars. */
    fun rateStore(orderId: Long, comment: String, rating: Float) =
        sendRating(storeRepository.rateStore(hashMapOf("order_id" to orderId, "comment" to comment, "rating" to rating)))

    /** Sends the rating of the shipping by the company [companyId] of the order [orderId]. */
    fun rateShipping(orderId: Long, comment: String, rating: Float, companyId: Long) =
        sendRating(
            storeRepository.rateShipping(
                hashMapOf("order_id" to orderId, "comment" to comment, "rating" to rating, "shipping_company_id" to companyId)
            )
        )

    /** Sends the ratings of the order's products, one object per product in [products]. */
    fun rateProducts(orderId: Long, products: List<JsonObject>) =
        sendRating(storeRepository.rateProducts(hashMapOf("order_id" to orderId, "products" to products)))

    /** The loading flag goes out as a ButtonAction and the store's answer as RatingSent. */
    private fun sendRating(request: Flow<ResponseModel<BaseModel>>) {
        launch(request, { loading ->
            sendAction(ButtonAction(loading))
        }, { response ->
            sendAction(RatingSent(response.message.orEmpty()))
        })
    }
}
