package utils

import app.di.formatPrice

/** This amount with two decimals followed by [currencySymbol], for example "12.50 SAR". */
fun Double.toPrice(currencySymbol: String): String = formatPrice(this, currencySymbol)
