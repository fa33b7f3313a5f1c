/*
 * Holds a price quote request made for the cart, with its id and message.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The shopper's request for a special price on the cart. */
@Parcelize
data class RequestPriceQuote(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("message") val message: String? = null,
) : Parcelable {
    companion object {
        /**
         * Lets Kotlin callers write RequestPriceQuote.CREATOR.
         */
        val CREATOR: Parcelable.Creator<RequestPriceQuote> get() = parcelizeCreator()
    }
}
