package com.elmerio.features.store.productOptions

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.cart.CartRepository
import javax.inject.Inject

/**
 * View model of the product options sheet; SwitchingProvider builds it with the cart repository.
 */
@HiltViewModel
class ProductOptionsViewModel @Inject constructor(
    val cartRepository: CartRepository,
) : BaseViewModel()
