/*
 * Stores the current language as Gson JSON under "current_lang", plus two boolean flags, in the
 * default shared preferences. The language getter parses the stored JSON on every read and falls
 * back when nothing parses; getLanguage returns that same result. The flags are written with apply
 * and read back with false as the default.
 */
package data.storage

import android.content.Context
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.elmerio.models.appArchitecture.SchemaModel.Supported
import android.preference.PreferenceManager
import java.io.StringReader

class LanguagePrefs(val context: Context) {

    val language: Supported
        /**
         * Without this name, the property's JVM getter would be getLanguage() and would clash with
         * the getLanguage function below.
         */
        @JvmName("language") get() {
            val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
            val rawJson = prefs.getString("current_lang", "") ?: ""

            // An empty stored value makes Gson return null, which sends the getter down the
            // fallback chain.
            val reader = JsonReader(StringReader(rawJson))
            reader.isLenient = true

            // Falls back to the schema's default language, then to Arabic
            return Gson().fromJson<Any>(reader, Supported::class.java) as? Supported
                ?: AppSchemaStore(context).getSchema().defaultLanguage
                ?: Supported(isDefault = true, isoCode = "ar")
        }

    fun getLanguage(): Supported = language

    /**
     * Reads false until setLanguageChanged has stored a value.
     */
    fun isLanguageChanged(): Boolean {
            val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
            return prefs.getBoolean("is_lang_changed", false)
        }

    fun saveLanguage(lang: Supported) {
        val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        val json = Gson().toJson(lang)
        prefs.edit().putString("current_lang", json).apply()
    }

    /**
     * Written with apply, so the flag reaches memory at once and reaches disk later.
     */
    fun setLanguageChanged(yes: Boolean) {
        val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        prefs.edit().putBoolean("is_lang_changed", yes).apply()
    }

    fun setFirstTime(newValue: Boolean) {
        val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        prefs.edit().putBoolean("is_first_time_177", newValue).apply()
    }


}
