package com.elmerio.features.store.loyaltyProgram

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.store.callbacks.LoyaltyProgramWrapperSuccess
import app.cart.CartRepository
import data.storage.UserSession

@HiltViewModel
class LoyaltyProgramViewModel @Inject constructor(val cartRepository: CartRepository, val userShared: UserSession) : BaseViewModel() {

    /**
     * Each call starts a new flow; results reach the screen as LoyaltyProgramWrapperSuccess.
     */
    fun loadLoyaltyProgram() {
        launchFlow(cartRepository.loadLoyaltyProgram(), { it.data?.let { program -> sendAction(LoyaltyProgramWrapperSuccess(program)) } })
    }

    fun redeemPrize(prizeId: Long) {
        // After a successful redemption the program is fetched again so points and prizes reflect
        // the change.
        launchFlow(cartRepository.redeemPrize(prizeId), { loadLoyaltyProgram() })
    }

}
