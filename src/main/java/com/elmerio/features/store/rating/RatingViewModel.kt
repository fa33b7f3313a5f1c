/*
 * Loads the store's order ratings through DeepLinkRepository and reports them as a RatingsLoaded
 * action. A null data list becomes an empty list, so the fragment shows its no-data text.
 */
package com.elmerio.features.store.rating

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ratings.RatingsLoaded
import repository.DeepLinkRepository

@HiltViewModel
class RatingViewModel @Inject constructor(val storeRepository: DeepLinkRepository) :
    BaseViewModel() {

    fun loadRatings(){

        launchFlow(storeRepository.loadRatings(), { sendAction(RatingsLoaded(it.data ?: arrayListOf())) })

    }

}
