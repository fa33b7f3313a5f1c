/*
 * Keeps the selected branch as Gson JSON under "selected_branch" in the default shared
 * preferences. saveBranch writes it, and selectedBranch parses it again on every read, so each
 * read returns a new object.
 */
package data.storage

import android.content.Context
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.elmerio.models.Branch
import android.preference.PreferenceManager
import java.io.StringReader

class BranchPrefs(val context: Context) {

    val selectedBranch: Branch?
        get() {
            val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
            val rawJson = prefs.getString("selected_branch", "") ?: ""

            val reader = JsonReader(StringReader(rawJson))
            reader.isLenient = true

            // Gson returns null for an empty document, so this yields null until a branch is
            // saved; the as? cast also turns any result that isn't a Branch into null.
            return Gson().fromJson<Any>(reader, Branch::class.java) as? Branch
        }

    /** Stores [branch] as the selected branch, read back by [selectedBranch]. */
    fun saveBranch(branch: Branch) {
        val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        prefs.edit().putString("selected_branch", Gson().toJson(branch)).apply()
    }
}
