package com.elmerio.features.authentication.login

import app.network.ButtonAction
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.AuthModel
import loginActions.VerificationRequired
import repository.AuthRepository

class LoginViewModel(val authRepository: AuthRepository) : BaseViewModel() {

    /**
     * Sends the sign-in code to the phone or e-mail of [authModel] (POST auth/{type}/send_verification);
     * once sent, the screen opens the verification screen for it. The login button shows loading
     * while the request runs.
     */
    fun login(authModel: AuthModel) {
        BaseViewModel.launchFlow(
            this,
            authRepository.sendVerification(authModel),
            onLoading = { dispatchDelegate(ButtonAction(true)) },
            onSuccess = { sendAction(VerificationRequired(authModel)) },
            onComplete = { dispatchDelegate(ButtonAction(false)) },
        )
    }
}
