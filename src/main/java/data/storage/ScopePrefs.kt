/*
 * Persists the current store scope as Gson JSON under "current_scope" in the default shared
 * preferences. saveScope writes it, and getScope parses it again on every call.
 */
package data.storage

import android.content.Context
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.elmerio.models.StoreScope
import android.preference.PreferenceManager
import java.io.StringReader

class ScopePrefs(private val context: Context) {

    fun saveScope(scope: StoreScope) {
        val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        val json = Gson().toJson(scope)
        prefs.edit().putString("current_scope", json).apply()
    }

    fun getScope(): StoreScope? {
        val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        val rawJson = prefs.getString("current_scope", "") ?: ""
        val reader = JsonReader(StringReader(rawJson))
        reader.isLenient = true

        // Yields null until a scope is saved, because Gson returns null for the empty default
        // string.
        return Gson().fromJson<Any>(reader, StoreScope::class.java) as? StoreScope
    }
}
