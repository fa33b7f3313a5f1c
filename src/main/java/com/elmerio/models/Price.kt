/*
 * Holds a money amount with its currency and formats the pair for display.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Locale

/** An amount of money and its currency. */
@Parcelize
data class Price(
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("currency") val currency: String? = null,
) : Parcelable {

    /**
     * The amount with two decimals followed by [currencySymbol], or by the price's own currency
     * when no symbol is given; for example "12.50 SAR".
     */
    fun formatPrice(currencySymbol: String? = null): String {
        // Only a null argument falls back to currency; a blank symbol passed in is kept here and
        // then dropped below.
        val symbol = currencySymbol ?: currency
        // Locale.ENGLISH gives a dot and Latin digits on any device; a null amount prints "0.00",
        // and 9.999 rounds to "10.00".
        val amountText = String.format(Locale.ENGLISH, "%.2f", amount ?: 0.0)
        return if (symbol.isNullOrBlank()) amountText else "$amountText $symbol"
    }
}
