package com.elmerio.features.store.ratingDetails

import app.network.ButtonAction
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ratingstate.RatingLoaded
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
}
