/*
 * Signs in through the app's own view models instead of its screens, pumping the looper until each
 * answers, then stores the login in the session.
 */
package testsupport

import app.listeners.LoginAction
import app.network.AlertError
import com.elmerio.features.authentication.login.LoginViewModel
import com.elmerio.features.authentication.verification.VerificationViewModel
import com.elmerio.models.AuthModel
import com.elmerio.models.LoginModel
import loginActions.VerificationRequired

/** Sara, the stand-in's known customer, signing in by mobile. */
val sara = AuthModel(mobile = "500000001", countryCode = "966")

/**
 * Signs Sara in as the login sheet does: the code is sent (LoginViewModel.login), the stand-in's
 * code 1234 is checked (VerificationViewModel.verifyCode) and the login is saved in the session,
 * so later requests carry her token. Returns the saved login.
 */
fun signIn(): LoginModel {
    // 18 and 41 are SwitchingProvider numbers. If they no longer point at these view models, the
    // cast fails.
    val login = AppUnderTest.viewModel<LoginViewModel>(18)
    // An AlertError also ends the wait, so a refusal fails at the check below instead of after the
    // 10 second timeout.
    val sent = login.awaitEvent({ login.login(sara) }) { it is VerificationRequired || it is AlertError }
    check(sent is VerificationRequired) { "the code was not sent: $sent" }
    val verification = AppUnderTest.viewModel<VerificationViewModel>(41)
    val result = verification.awaitEvent({ verification.verifyCode(sara.copy(code = "1234"), false) }) {
        it is LoginAction || it is AlertError
    }
    check(result is LoginAction) { "the code was refused: $result" }
    // Later app requests carry the token only after this save.
    AppUnderTest.component.provideUserShared().saveLoginModel(result.loginModel)
    return result.loginModel
}
