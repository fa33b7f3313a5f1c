/*
 * Reads one enum from the default shared preferences and parses the stored JSON string with a new
 * Gson each call.
 */
package storage

import android.content.Context
import androidx.preference.PreferenceManager
import com.google.gson.Gson

/** Reads the product list layout that TabView saves as JSON under "list_type" in the default preferences. */
class ListTypeStore(private val context: Context) {

    /** The saved layout; [ListType.Vertical] when none was saved. */
    fun getType(): ListType {
        val json = PreferenceManager.getDefaultSharedPreferences(context).getString("list_type", null)
        // Gson matches the enum by its name, e.g. the stored text "\"Horizontal\"" gives
        // Horizontal. A missing key skips parsing entirely.
        return json?.let { Gson().fromJson(it, ListType::class.java) } ?: ListType.Vertical
    }
}
