package com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber

import actions.NavigateBack
import actions.ResetPin
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.AuthModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import repository.AuthRepository

/**
 * Holds only the injected auth repository, and the sheet drives everything through actions it
 * handles.
 */
@HiltViewModel
class ForceUpdateMobileNumberViewModel  @Inject constructor(
    val authRepository: AuthRepository
): BaseViewModel() {

    /** Confirms the new number with the typed code; the sheet closes when it is accepted. */
    fun invokeVerifyRequest(authModel: AuthModel) {
        launchFlow(authRepository.codeVerification(authModel), onSuccess = { sendAction(NavigateBack) })
    }

    /** Sends a code to the new number of [authModel]; once it is sent the pin cells are shown. */
    fun updateMobileNumber(authModel: AuthModel) {
        launchFlow(authRepository.sendCode(authModel), onSuccess = { sendAction(ResetPin) })
    }
}
