/*
 * Holds the sheet's one remote call: it uploads an option image through CartRepository and reports
 * the resulting url to the fragment as an event.
 */
package com.elmerio.features.store.productOptions

import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.productDetails.uploadedUrl
import detailActions.ImageUploaded
import dagger.hilt.android.lifecycle.HiltViewModel
import app.cart.CartRepository
import java.io.File
import javax.inject.Inject

/**
 * View model of the product options sheet; SwitchingProvider builds it with the cart repository.
 */
@HiltViewModel
class ProductOptionsViewModel @Inject constructor(
    val cartRepository: CartRepository,
) : BaseViewModel() {

    /** Uploads the picked image [file] (of [mimeType]) for the option [optionId] (POST cart/{cart}/option-image) as ImageUploaded. */
    fun uploadImage(file: File?, mimeType: String?, optionId: Long) {
        // Only a success dispatches ImageUploaded, and the event carries just the url; optionId
        // goes to the repository, and the fragment matches the reply through its own
        // uploadOptionId.
        launchFlow(cartRepository.uploadFile(optionId, file, mimeType), onSuccess = {
            dispatchDelegate(ImageUploaded(uploadedUrl(it)))
        })
    }
}
