/*
 * Loads the store data for the contact sheet. launch runs the repository call, reports loading
 * changes as LoadingState, and on success sends StoreAboutSuccess with the returned data, or with
 * an empty list when the data is null.
 */
package com.elmerio.features.menuTheme.contactRestaurantSheet

import com.elmerio.bases.BaseViewModel
import app.menutheme.contactsheet.StoreAboutSuccess
import app.network.LoadingState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repository.DeepLinkRepository

@HiltViewModel
class ContactUsRestaurantViewModel @Inject constructor(
    val storeRepository: DeepLinkRepository,
) : BaseViewModel() {
     fun loadStore() {
        launch(storeRepository.fetchStore(false),
            { isLoading -> dispatchDelegate(LoadingState(isLoading)) },
            { storeAbout -> sendAction(StoreAboutSuccess(storeAbout.data ?: arrayListOf())) })
     }
}
