package com.elmerio.features.store.cart

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import data.storage.CartPrefs
import data.storage.UserSession
import app.cart.CartRepository
import repository.DeepLinkRepository
import repository.ProductsRepository
import javax.inject.Inject

/**
 * View model of the cart screen; SwitchingProvider builds it with its repositories and stores.
 */
@HiltViewModel
class CartViewModel @Inject constructor(
    val cartRepository: CartRepository,
    val productsRepository: ProductsRepository,
    val storeRepository: DeepLinkRepository,
    val userShared: UserSession,
    val cartIdShared: CartPrefs,
) : BaseViewModel()
