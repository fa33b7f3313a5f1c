/*
 * Formats money for display. %.2f rounds, so 3.456 gives "3.46", and a blank symbol leaves only
 * the number.
 */
package app.di

import java.util.Locale

/** [amount] with two decimals followed by [currencySymbol], for example "12.50 SAR". */
fun formatPrice(amount: Double, currencySymbol: String): String {
    val amountText = String.format(Locale.ENGLISH, "%.2f", amount)
    return if (currencySymbol.isBlank()) amountText else "$amountText $currencySymbol"
}
