/*
 * Sends the notify-me sheet's request to the products repository as one call and shows the store's
 * reply message as a success alert.
 */
package com.elmerio.features.store.notifyMe

import app.network.AlertSuccess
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
) : BaseViewModel() {

    /**
     * Asks to be told when option [variantId] of product [productId] is back in stock, by SMS to
     * [mobile] (country [countryCode]) or by e-mail to [email]; the store's answer is shown.
     */
    fun notifyMe(productId: Long, variantId: Long, countryCode: String, mobile: String, email: String) {
        // Only onSuccess is passed, so failures fall to launchFlow; the four contact values are
        // forwarded as given, empty ones included.
        launchFlow(
            productsRepository.requestOptionNotification(productId, variantId, countryCode, mobile, email),
            onSuccess = { dispatchAction(AlertSuccess(it.message)) },
        )
    }
}
