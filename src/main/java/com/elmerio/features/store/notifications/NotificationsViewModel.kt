package com.elmerio.features.store.notifications

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import repository.DeepLinkRepository
import repository.ProductsRepository
import javax.inject.Inject

/**
 * View model of the notifications screen; SwitchingProvider builds it with its repositories.
 */
@HiltViewModel
class NotificationsViewModel @Inject constructor(
    val storeRepository: DeepLinkRepository,
    val productsRepository: ProductsRepository,
) : BaseViewModel()
