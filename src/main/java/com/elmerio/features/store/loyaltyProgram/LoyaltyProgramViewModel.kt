package com.elmerio.features.store.loyaltyProgram

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.store.callbacks.ViewModelResponseHandler
import app.cart.CartRepository
import data.storage.UserSession

@HiltViewModel
class LoyaltyProgramViewModel @Inject constructor(val cartRepository: CartRepository, val userShared: UserSession) : BaseViewModel() {

    /**
     * Each call starts a new flow; results reach the screen as LoyaltyProgramWrapperSuccess, and the
     * user's stored points are updated (ViewModelResponseHandler 0).
     */
    fun loadLoyaltyProgram() {
        launchFlow(cartRepository.loadLoyaltyProgram(), ViewModelResponseHandler(this, 0))
    }

    fun redeemPrize(prizeId: Long) {
        // After a successful redemption the store's message is shown (ViewModelResponseHandler 1) and
        // the program is fetched again so points and prizes reflect the change.
        launchFlow(cartRepository.redeemPrize(prizeId), { ViewModelResponseHandler(this, 1).invoke(it); loadLoyaltyProgram() })
    }

}
