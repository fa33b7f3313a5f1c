/*
 * Turns each payment method into JSON with Gson and stores them, joined by a fixed separator,
 * under one preferences key.
 */
package data.storage

import android.content.Context
import android.preference.PreferenceManager
import android.text.TextUtils
import com.google.gson.Gson

/** The store's payment methods as last loaded, kept as a list under "payment_methods". */
class PaymentMethodsPrefs(private val context: Context) {

    fun savePaymentMethods(paymentMethods: ArrayList<*>) {
        val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        val gson = Gson()
        // Same separator as the ads and categories lists, read back by PreferenceStore.getList.
        val json = paymentMethods.map { gson.toJson(it) }.toTypedArray()
        // The separator must never occur inside an item's JSON, or the list splits wrongly when it
        // is read back.
        prefs.edit().putString("payment_methods", TextUtils.join("\u201a\u2017\u201a", json)).apply()
    }
}
