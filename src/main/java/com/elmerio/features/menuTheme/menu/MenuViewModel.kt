/*
 * Holds the menu screen's two loads, one for the store and one for the cart. Each load is handed
 * to launchFlow together with a response handler and its own failure path.
 */
package com.elmerio.features.menuTheme.menu

import data.storage.CategoriesPrefs
import com.elmerio.bases.BaseViewModel
import app.cart.CartRepository
import repository.StoreRepository
import app.menu.handlers.MenuResponseHandler
import app.menu.handlers.retryAfterDelay
import app.menu.handlers.showErrorAfterDelay
import com.elmerio.domain.responseHandler.ApplicationError

class MenuViewModel(
    val storeRepository: StoreRepository,
    val cartRepository: CartRepository,
    val categoriesShared: CategoriesPrefs
) : BaseViewModel() {

    /**
     * Loads the store data from the store repository.
     */
    fun loadStore() {
        // When the store fails to load, an error is shown after a delay.
        launchFlow(
            storeRepository.getStore(false),
            MenuResponseHandler(this, 1),
            { showErrorAfterDelay(ApplicationError(it.message), this) }
        )
    }

    /**
     * Loads the cart from the cart repository.
     */
    fun loadCart() {
        // Unlike loadStore, a failed cart load is retried after a delay instead of showing an
        // error.
        launchFlow(
            cartRepository.getCart(),
            MenuResponseHandler(this, 0),
            { retryAfterDelay(ApplicationError(it.message), this) }
        )
    }

}
