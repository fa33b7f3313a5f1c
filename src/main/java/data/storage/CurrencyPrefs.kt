package data.storage

import android.content.Context
import android.preference.PreferenceManager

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

}
