/*
 * Starts the first load of the home page sections as soon as the view model is created. It runs
 * HomePageLoader inside viewModelScope, so coroutines started there are cancelled when the view
 * model is cleared.
 */
package com.elmerio.features.store.homePage

import androidx.lifecycle.viewModelScope
import com.elmerio.bases.BaseViewModel
import repository.DeepLinkRepository
import app.cart.CartRepository
import repository.ProductsRepository
import app.home.actions.HomePageLoader
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class HomePageViewModel @Inject constructor(
    val storeRepository: DeepLinkRepository,
    productsRepository: ProductsRepository,
    cartRepository: CartRepository
) : BaseViewModel() {
    /**
     * Loading in init runs once per view model instance, not each time the fragment's view is
     * created.
     */
    init {
        viewModelScope.launch {
            HomePageLoader(this@HomePageViewModel).load()
        }
    }
}
