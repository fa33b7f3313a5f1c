package com.elmerio.features.menuTheme.menu

import data.storage.CategoriesPrefs
import com.elmerio.bases.BaseViewModel
import app.cart.CartRepository
import repository.StoreRepository
import app.menu.handlers.CartResultHandler
import app.menu.handlers.LoadingStateHandler
import app.menu.handlers.StoreResultHandler

class MenuViewModel(
    val storeRepository: StoreRepository,
    val cartRepository: CartRepository,
    val categoriesShared: CategoriesPrefs
) : BaseViewModel() {

    /**
     * Loads the store data from the store repository.
     */
    fun loadStore() {
        launchFlow(
            storeRepository.getStore(false),
            LoadingStateHandler(this, 1),
            StoreResultHandler(this, null)
        )
    }

    /**
     * Loads the cart from the cart repository.
     */
    fun loadCart() {
        launchFlow(
            cartRepository.getCart(),
            LoadingStateHandler(this, 0),
            CartResultHandler(this, null)
        )
    }

}
