package com.elmerio.features.store.productDetails

import data.storage.CartPrefs
import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.cart.CartRepository
import repository.DeepLinkRepository
import hh.NotifyRequest
import hh.NotifyTask
import hh.ProductDetailsFetchTask
import hh.ProductDetailsRequest
import repository.ProductsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.l_2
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
        launchFlow(
            l_2(
                ProductDetailsRequest(
                    null,
                    null,
                    null,
                    0L,
                    ProductDetailsFetchTask(productsRepository, productId, null),
                    productsRepository,
                    null,
                )
            ), ProductDetailsCallback(this),
        )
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
        // The product id is sent as a one-element list, and the outcome is reported through
        // ProductActionCallback bound to this view model.
        launchFlow(
            l_2(
                NotifyRequest(
                    null,
                    null,
                    null,
                    0L,
                    NotifyTask(
                        productsRepository,
                        code,
                        mobile,
                        email,
                        name,
                        arrayListOf(productId),
                        null,
                    ),
                    productsRepository,
                    null,
                )
            ), ProductActionCallback(this, 7),
        )
    }

}
