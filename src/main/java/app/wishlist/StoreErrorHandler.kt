/*
 * Turns any thrown error into an AlertError action on the view model.
 */
package app.wishlist

import app.network.AlertError
import com.elmerio.bases.BaseViewModel
import com.elmerio.domain.responseHandler.ApplicationError

/** Error callback of FragmentAction kind 4: the failure is shown as an alert, as BaseViewModel does. */
class StoreErrorHandler(
    val model: BaseViewModel,
    val params: Any?
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        // Only the message is kept and the stack trace is dropped. A throwable without a message
        // gives ApplicationError a null message.
        model.dispatchAction(AlertError(ApplicationError(error.message)))
    }
}
