/*
 * Passes every failure to an optional suspend callback as an ApplicationError, wrapping any other
 * Throwable first; with a null callback nothing happens.
 */
package app.network

import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.domain.responseHandler.ErrorType

internal class ApplicationErrorHandler(
    private val handler: (suspend (ApplicationError) -> Unit)?
) {

    suspend fun handle(error: Throwable) {
        // A wrapped error keeps only the toString text.
        val errorType = when (error) {
            is ApplicationError -> error
            else -> ApplicationError(
                error.toString(),
                errorType = ErrorType.ThrowableIsNotApplicationError
            )
        }
        handler?.invoke(errorType)
    }
}
