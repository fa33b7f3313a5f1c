package com.elmerio.features.authentication

import app.listeners.LoginAction
import app.network.AlertError
import com.elmerio.features.authentication.login.LoginViewModel
import com.elmerio.features.authentication.verification.VerificationViewModel
import com.elmerio.models.AuthModel
import loginActions.VerificationRequired
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppUnderTest
import testsupport.awaitEvent

/**
 * Signing in by mobile number: the code is sent, then checked, through the view models the app's DI
 * builds, against the store API stand-in (its code is 1234; Sara is 966 500000001).
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val sara = AuthModel(mobile = "500000001", countryCode = "966")

    private fun sendCode() {
        val login = AppUnderTest.viewModel<LoginViewModel>(18)
        val sent = login.awaitEvent({ login.login(sara) }) { it is VerificationRequired || it is AlertError }
        assertEquals(sara, (sent as VerificationRequired).data)
    }

    @Test
    fun theRightCodeSignsIn() {
        sendCode()
        val verification = AppUnderTest.viewModel<VerificationViewModel>(41)
        val result = verification.awaitEvent({ verification.verifyCode(sara.copy(code = "1234"), false) }) {
            it is LoginAction || it is AlertError
        }
        assertNotNull((result as LoginAction).loginModel.token)
    }

    @Test
    fun aWrongCodeIsRefused() {
        sendCode()
        val verification = AppUnderTest.viewModel<VerificationViewModel>(41)
        val result = verification.awaitEvent({ verification.verifyCode(sara.copy(code = "0000"), false) }) {
            it is LoginAction || it is AlertError
        }
        assertEquals("The code is not correct", (result as AlertError).error?.message)
    }
}
