/*
 * Success callback of a send-code request. It does not read the response body and always
 * dispatches a NavigationEvent carrying the auth model it was built with.
 */
package app.listeners

import com.elmerio.features.authentication.verification.VerificationViewModel
import com.elmerio.models.AuthModel
import com.elmerio.models.BaseModel
import events.NavigationEvent

/**
 * The code for the new phone or e-mail was sent: the screen moves on to the verification of
 * [authModel].
 */
class SendCodeCallback(
    private val viewModel: VerificationViewModel,
    private val authModel: AuthModel,
) : (BaseModel) -> Unit {
    override fun invoke(response: BaseModel) {
        viewModel.dispatchDelegate(NavigationEvent(authModel))
    }
}
