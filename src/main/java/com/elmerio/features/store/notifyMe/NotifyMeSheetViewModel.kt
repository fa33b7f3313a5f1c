package com.elmerio.features.store.notifyMe

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import repository.ProductsRepository
import javax.inject.Inject

/**
 * View model of the notify-me sheet; SwitchingProvider builds it with the products repository.
 */
@HiltViewModel
class NotifyMeSheetViewModel @Inject constructor(
    val productsRepository: ProductsRepository,
) : BaseViewModel()
