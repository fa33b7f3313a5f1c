package com.elmerio.features.store.brands

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import repository.ProductsRepository
import javax.inject.Inject

/**
 * View model of the brands screen; SwitchingProvider builds it with the products repository.
 */
@HiltViewModel
class BrandsViewModel @Inject constructor(
    val productsRepository: ProductsRepository,
) : BaseViewModel()
