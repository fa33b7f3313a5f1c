/*
 * Loads the host screen's start-up data through the repositories and saves each result in its
 * preference store: the default cart or a cart by id, the words for the stored language, and the
 * payment methods. Each request goes through launchFlow with a success callback; the two cart
 * loads also pass a failure callback that clears the stored cart.
 */
package com.elmerio.features.hostRestaurantFragment

import data.storage.CartPrefs
import com.elmerio.models.GenerateCart
import data.storage.LanguagePrefs
import data.storage.LanguageWordsPrefs
import data.storage.PaymentMethodsPrefs
import data.storage.UserSession
import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.cart.CartRepository
import repository.DeepLinkRepository
import javax.inject.Inject

@HiltViewModel
class MainRestaurantViewModel @Inject constructor(
  val cartIdShared: CartPrefs,
  val languageWordsShared: LanguageWordsPrefs,
  val userShared: UserSession,
  val cartRepository: CartRepository,
  val currentLangShared: LanguagePrefs,
  val paymentMethodsShared: PaymentMethodsPrefs,
  val storeRepository: DeepLinkRepository
) : BaseViewModel() {
  /**
   * Fetches the default cart (GET cart/generate): a successful load stores the cart; a failed one
   * clears the stored cart.
   */
  fun loadCart() {
    launchFlow(cartRepository.getCartId(), { response -> response.data?.let(cartIdShared::saveCart) }, { cartIdShared.clearCart() })
  }

  fun getData() {
    // Arabic is used when no language is stored yet
    val isoCode = currentLangShared.getLanguage().isoCode ?: "ar"
    launchFlow(storeRepository.getLanguageWords(isoCode, false), { languageWordsShared.saveLanguageWords(it) })
  }

  fun paymentMethods() {
    // A response with no data list saves an empty list.
    launchFlow(storeRepository.getPaymentMethods(), { paymentMethodsShared.savePaymentMethods(it.data ?: arrayListOf<Any>()) })
  }

  fun loadCartById(cartId: Long) {
    // Only the returned id is written: the stored cart, or a new GenerateCart if none is stored,
    // keeps its other fields and gets cartId set to that id, so a response id of 57 saves the
    // stored cart with cartId 57; a response without an id saves nothing.
    launchFlow(cartRepository.getCartById(cartId, false), { it.data?.id?.let { id -> cartIdShared.saveCart((cartIdShared.getCart() ?: GenerateCart()).apply { this.cartId = id }) } }, { cartIdShared.clearCart() })
  }
}
