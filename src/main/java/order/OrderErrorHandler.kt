/*
 * Turns a failure of the order fetch into an alert action: the throwable's message is wrapped in
 * an ApplicationError and dispatched through the view model.
 */
package order

import app.network.AlertError
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.orderDetails.OrderDetailsViewModel
import kotlin.coroutines.Continuation

/**
 * Error handler of OrderDetailsViewModel.fetchOrder: sends the error to the order screen, which
 * passes it on to the activity. [continuation] is the coroutine slot of the form the view model
 * calls (it passes null); it is not used.
 */
class OrderErrorHandler(
    private val viewModel: OrderDetailsViewModel,
    private val continuation: Continuation<Unit>?
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        // A throwable without a message yields an error whose message is null.
        viewModel.dispatchDelegate(AlertError(ApplicationError(error.message)))
    }
}
