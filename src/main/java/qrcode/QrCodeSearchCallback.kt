/*
 * Turns a failed scan search into an alert event on the QR screen, wrapping the error's message in
 * an ApplicationError.
 */
package qrcode

import app.network.AlertError
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.qrCode.QrCodeViewModel

/**
 * Error step of the product search started from a scanned code: the failure is reported to the
 * screen as an alert. [continuation] is kept from the callers and not used.
 */
class QrCodeSearchCallback(
    private val viewModel: QrCodeViewModel,
    private val continuation: Any?
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        // Only the message is passed on; the exception itself is not kept.
        viewModel.dispatchAction(AlertError(ApplicationError(error.message)))
    }
}
