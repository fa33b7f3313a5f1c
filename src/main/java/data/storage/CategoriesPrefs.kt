/*
 * Turns a category list into one string in the default shared preferences under "categories_list":
 * each element becomes its own Gson JSON string, and the strings are joined with a fixed
 * separator.
 */
package data.storage

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import android.preference.PreferenceManager

class CategoriesPrefs(val context: Context) {

    fun saveCategories(categoriesList: ArrayList<*>) {
        val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)

        val gson = Gson()
        val json = categoriesList.map { gson.toJson(it) }.toTypedArray()
        prefs.edit().putString("categories_list", TextUtils.join("\u201a\u2017\u201a", json)).apply()
    }
}
