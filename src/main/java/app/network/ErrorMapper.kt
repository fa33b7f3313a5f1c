/*
 * Turns exceptions from data calls into ApplicationError values with a network or parsing error
 * type, and reports unexpected ones to Sentry wrapped in ExceptionWrapper. The result is typed
 * Throwable because TLS and certificate failures, existing ApplicationErrors, unknown exceptions
 * and cancellations are returned unchanged.
 */
package app.network

import com.google.gson.JsonSyntaxException
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.domain.responseHandler.ErrorType
import io.sentry.Sentry
import reporting.ExceptionWrapper
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertificateException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

object ErrorMapper {
    /**
     * The three common network failures are mapped first and never reported, ahead of the
     * cancellation check.
     */
    fun toApplicationError(throwable: Throwable): Throwable = when (throwable) {
        is UnknownHostException -> ApplicationError(errorType = ErrorType.Network.ClientSide.NoInternetConnection)
        is SocketTimeoutException -> ApplicationError(errorType = ErrorType.Network.ClientSide.SocketTimeout)
        is ConnectException -> ApplicationError(errorType = ErrorType.Network.ClientSide.ConnectException)
        // Cancellation is kept out of every branch below, so coroutine cancellation passes through
        // unmapped and unreported; NoRouteToHostException is a SocketException, so its branch must
        // stay above that one.
        !is CancellationException -> when (throwable) {
            is NoRouteToHostException -> ApplicationError(errorType = ErrorType.Network.ClientSide.NoRouteToHostException)
            is SocketException -> ApplicationError(errorType = ErrorType.Network.ClientSide.NoRouteToHostException)
            is SSLHandshakeException,
            is CertificateException,
            is SSLPeerUnverifiedException -> throwable
            is JsonSyntaxException -> {
                // Malformed JSON is reported, and the caller then sees only the generic
                // JsonMappingException type.
                Sentry.captureException(ExceptionWrapper(throwable))
                ApplicationError(errorType = ErrorType.JsonMappingException)
            }
            is ApplicationError -> {
                // Types outside this list are reported, but the same ApplicationError instance is
                // returned either way.
                when (throwable.errorType) {
                    // Expected error types are not reported
                    ErrorType.Network.ClientSide.SocketTimeout,
                    ErrorType.Network.ServerSideError,
                    ErrorType.Network.ClientSide.BadRequest,
                    ErrorType.Network.ClientSide.TooManyRequests,
                    ErrorType.Network.ClientSide.NotExists,
                    ErrorType.Network.ClientSide.NotFound,
                    ErrorType.Network.ClientSide.Unauthorized,
                    ErrorType.Network.ClientSide.NoInternetConnection,
                    ErrorType.Network.ClientSide.IncorrectData -> {
                    }
                    else -> Sentry.captureException(ExceptionWrapper(throwable))
                }
                throwable
            }
            else -> {
                // Anything else is reported inside a wrapping Exception whose cause is the
                // original, and the original is still what the caller gets.
                val exception =
                    Exception("unknown exception BaseRepository", throwable)
                Sentry.captureException(ExceptionWrapper(exception))
                throwable
            }
        }
        else -> throwable
    }
}
