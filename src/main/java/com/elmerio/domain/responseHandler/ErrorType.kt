/*
 * Gives every error kind a fixed value grouped by where it arises. All values share one private
 * data class, so two kinds compare equal by name alone. A kind serialized and read back is
 * therefore equal to its constant, but not the same object. Compare with == (equals in Java),
 * never ===.
 */
package com.elmerio.domain.responseHandler

import java.io.Serializable

/**
 * Kind of an [ApplicationError]. Each kind is a shared value reached by its path
 * (ErrorType.Network.ClientSide.NotFound, ErrorType.JsonMappingException...), usable as a value
 * from Kotlin and Java alike; two kinds are equal when they have the same name.
 */
sealed class ErrorType : Serializable {

    /**
     * Private, so code outside this class can only use the listed values. Example: a deserialized
     * Kind("NotFound") equals ErrorType.Network.ClientSide.NotFound.
     */
    private data class Kind(private val name: String) : ErrorType()

    /** Errors of an HTTP exchange. */
    object Network {
        @JvmField val ServerSideError: ErrorType = Kind("ServerSideError")

        /** Failures on the device's side of the exchange, and 4xx answers. */
        object ClientSide {
            @JvmField val NoInternetConnection: ErrorType = Kind("NoInternetConnection")
            @JvmField val SocketTimeout: ErrorType = Kind("SocketTimeout")
            @JvmField val ConnectException: ErrorType = Kind("ConnectException")
            @JvmField val NoRouteToHostException: ErrorType = Kind("NoRouteToHostException")
            @JvmField val BadRequest: ErrorType = Kind("BadRequest")
            @JvmField val Unauthorized: ErrorType = Kind("Unauthorized")
            @JvmField val FORBIDDEN: ErrorType = Kind("FORBIDDEN")
            @JvmField val NotFound: ErrorType = Kind("NotFound")
            @JvmField val NotExists: ErrorType = Kind("NotExists")
            @JvmField val IncorrectData: ErrorType = Kind("IncorrectData")
            @JvmField val TooManyRequests: ErrorType = Kind("TooManyRequests")
            @JvmField val LoginWithCorrectAccount: ErrorType = Kind("LoginWithCorrectAccount")
        }
    }

    companion object {
        @JvmField val JsonMappingException: ErrorType = Kind("JsonMappingException")
        @JvmField val ThrowableIsNotApplicationError: ErrorType = Kind("ThrowableIsNotApplicationError")
        @JvmField val UnexpectedErrorType: ErrorType = Kind("UnexpectedErrorType")
    }
}
