package com.elmerio.features.store.productDetails

import data.storage.CartPrefs
import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.cart.CartRepository
import repository.DeepLinkRepository
import repository.ProductsRepository
import javax.inject.Inject
import app.product.details.ProductActionCallback
import app.product.details.ProductDetailsCallback

@HiltViewModel
class ProductDetailsViewModel @Inject constructor(
    private val cartRepository: CartRepository,
    private val productsRepository: ProductsRepository,
    private val storeRepository: DeepLinkRepository,
    val cartShared: CartPrefs,
) : BaseViewModel() {

    /**
     * Loads one product's details by id, and the result is passed to ProductDetailsCallback, which
     * is bound to this view model.
     */
    fun loadProductDetails(productId: Long) {
        launchFlow(productsRepository.getProduct(productId, false), ProductDetailsCallback(this))
    }

    /**
     * Registers the given contact details for a notification about a single product.
     */
    fun requestProductNotification(
        productId: Long,
        code: String,
        mobile: String,
        email: String,
        name: String,
    ) {
        // The outcome is reported through ProductActionCallback bound to this view model.
        launchFlow(
            productsRepository.requestProductNotification(productId, code, mobile, email, name),
            ProductActionCallback(this, 7),
        )
    }

}
