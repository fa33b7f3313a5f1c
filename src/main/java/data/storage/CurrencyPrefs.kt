package data.storage

import android.content.Context
import android.preference.PreferenceManager
import com.elmerio.models.Currency

class CurrencyPrefs(val context: Context) {

    val currency: String
        get() {
            val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
            // Both the currency code and the symbol fall back to "SAR" when unset.
            return prefs.getString("current_currency", "SAR") ?: "SAR"
        }

    val currencySymbol: String
        get() {
            val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
            return prefs.getString("current_symbol", "SAR") ?: "SAR"
        }

    /** Stores [currency] as the chosen currency: its code and its symbol. */
    fun setCurrency(currency: Currency) {
        val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        prefs.edit().putString("current_currency", currency.code).putString("current_symbol", currency.symbol).apply()
    }

    /** The chosen currency, with only its code and symbol. */
    @JvmName("getCurrencyModel")
    /** The chosen currency's code ([currency]). */
    fun currencyCode(): String = currency

    fun getCurrency(): Currency = Currency(code = currency, symbol = currencySymbol)

}
