package com.elmerio.domain.responseHandler

import com.google.gson.annotations.SerializedName
import java.io.IOException
import java.io.Serializable

/**
 * The app's error: what the API answered (message, HTTP status as [errorCode], [errorData]) or
 * what went wrong on the way. It is an IOException so that it can be thrown from an OkHttp
 * interceptor and reach the suspended Retrofit call.
 */
class ApplicationError(
    errorMessage: String? = null,
    var errorType: ErrorType = ErrorType.UnexpectedErrorType,
    val errorCode: Int? = null,
    val errorData: ErrorData? = null,
    description: String? = null,
) : IOException(errorMessage ?: description) {

    /** The text to show; a [description] stands in when no message is given. */
    val errorMessage: String? = errorMessage ?: description
}

/** The "data" object of an error envelope. */
class ErrorData(
    @SerializedName("new_cart_id") val newCartId: Long? = null,
) : Serializable
