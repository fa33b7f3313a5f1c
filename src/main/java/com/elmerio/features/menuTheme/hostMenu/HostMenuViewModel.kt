/*
 * Runs the host menu's network work through BaseViewModel.launchFlow: loading the store,
 * refreshing the cart, and two add-to-cart calls. The add-to-cart calls pass their results to a
 * ResponseHandler bound to this model.
 */
package com.elmerio.features.menuTheme.hostMenu

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.cart.CartRepository
import app.hostmenu.actions.ResponseHandler
import repository.ProductsRepository
import repository.StoreRepository
import data.storage.CartPrefs as CartShared

@HiltViewModel
class HostMenuViewModel @Inject constructor(
    private val cartRepository: CartRepository,
    private val productsRepository: ProductsRepository,
    private val storeRepository: StoreRepository,
    val cartIdShared: CartShared
) : BaseViewModel() {
    fun loadStore() {
          launchFlow(storeRepository.getStore(false),{},{
          })
    }

    fun getCartDetails() {
          // The cart id is read from CartShared on each call, so a cart cleared or replaced
          // elsewhere is reflected in the next refresh.
          launchFlow(cartRepository.getCart(cartIdShared.getCartId(), true),{},{
          })
    }

    fun addBookingProductToCart(productId: Long) {
          // Only one callback is passed here, unlike the loads above: the booking's checkout address.
          launchFlow(productsRepository.addBookingProductToCart(productId), ResponseHandler(this, 0))
    }

    fun quickAddToCart(productId: Long) {
          // Uses its own ResponseHandler index, 1, apart from the booking add's 0.
          launchFlow(cartRepository.quickAddToCart(productId), ResponseHandler(this, 1))
    }
}
