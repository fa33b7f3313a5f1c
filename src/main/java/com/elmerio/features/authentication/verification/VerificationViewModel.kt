/*
 * Sends the code-resend and code-verification requests for the verification screen and reports
 * results back to it as actions.
 */
package com.elmerio.features.authentication.verification

import com.elmerio.bases.BaseViewModel
import com.elmerio.models.AuthModel
import dagger.hilt.android.lifecycle.HiltViewModel
import repository.AuthRepository
import javax.inject.Inject
import app.listeners.LoginAction
import app.listeners.ResendAction

@HiltViewModel
class VerificationViewModel @Inject constructor(
    val authRepository: AuthRepository,
): BaseViewModel() {

    /**
     * Only a success emits ResendAction, which the screen uses to restart its resend cooldown.
     */
    fun resendCode(authModel: AuthModel, resendType: AuthModel.ResendCodeType) {
        launchFlow(authRepository.resendCode(authModel, resendType), onSuccess = {
            sendAction(ResendAction)
        })
    }

    /**
     * isPasswordLess chooses the passwordless login request over plain code verification. Either
     * success emits LoginAction only when the response carries data, so a success without data
     * sends nothing.
     */
    fun verifyCode(authModel: AuthModel, isPasswordLess: Boolean) {
        if (isPasswordLess) {
            launchFlow(authRepository.loginPasswordLess(authModel), onSuccess = {
                it.data?.let { login -> sendAction(LoginAction(login)) }
            })
        } else {
            launchFlow(authRepository.codeVerification(authModel), onSuccess = {
                it.data?.let { login -> sendAction(LoginAction(login)) }
            })
        }
    }
}
