/*
 * Turns a list of ads into one string in the default shared preferences under "app_ads": each
 * element becomes its own Gson JSON string, and the strings are joined with a fixed separator.
 */
package data.storage

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import android.preference.PreferenceManager

class AdsPrefs(private val context: Context) {

    fun saveAds(ads: ArrayList<*>) {
        val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)

        val gson = Gson()
        val json = ads.map { gson.toJson(it) }.toTypedArray()
        prefs.edit().putString("app_ads", TextUtils.join("\u201a\u2017\u201a", json)).apply()
    }
}
