/*
 * Holds no state of its own; it only exposes the injected products repository, which
 * QrCodeFragment searches directly.
 */
package com.elmerio.features.store.qrCode

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repository.ProductsRepository

@HiltViewModel
class QrCodeViewModel @Inject constructor(val productsRepository: ProductsRepository) :
    BaseViewModel()
