package com.elmerio.features.ralbeZaFragment

import com.elmerio.data.storage.BankOffersShared
import data.storage.CartPrefs
import data.storage.CategoriesPrefs
import data.storage.UserSession
import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import repository.AuthRepository
import app.cart.CartRepository
import repository.DeepLinkRepository
import repository.ProductsRepository
import javax.inject.Inject

@HiltViewModel
class RalbeZaViewModel @Inject constructor(
  val storeRepository: DeepLinkRepository,
  val authRepository: AuthRepository,
  val cartRepository: CartRepository,
  val cartIdShared: CartPrefs,
  val userShared: UserSession,
  val categoriesShared: CategoriesPrefs,
  val productsRepository: ProductsRepository,
  val bankOffersShared: BankOffersShared
) : BaseViewModel() {
  /**
   * Replaces the stored cart on success and clears it on failure.
   */
  fun loadData() {
    launchFlow(cartRepository.getCart(), { it.data?.id?.let(cartIdShared::setCartId) }, { cartIdShared.clearCart() })
  }
}
