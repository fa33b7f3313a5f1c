/*
 * Reads a list stored as one preference string of separately serialized JSON items. Each item is
 * deserialized with Gson into the requested class.
 */
package app.storage

import android.content.Context
import android.preference.PreferenceManager
import com.google.gson.Gson

/**
 * Reads the lists the app keeps in the default preferences (ads, categories, payment methods,
 * bank offers): each item's JSON, joined with a fixed separator under one key.
 *
 * @param flags passed as 6 by the callers; it selects nothing.
 */
class PreferenceStore(val context: Context, @Suppress("UNUSED_PARAMETER") flags: Int = 0) {

    /** The items stored under [key], read as [type]; empty when nothing is stored. */
    fun <T> getList(type: Class<T>, key: String): ArrayList<T> {
        val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        val stored = prefs.getString(key, "") ?: ""
        // A missing or empty value returns early. Splitting it would yield one empty piece, and
        // Gson would turn that piece into a null element.
        if (stored.isEmpty()) return arrayListOf()
        val gson = Gson()
        // Each piece is parsed on its own, and the stored order is kept. One malformed item makes
        // the whole call throw JsonSyntaxException.
        return stored.split("\u201a\u2017\u201a").mapTo(ArrayList()) { gson.fromJson(it, type) }
    }
}
