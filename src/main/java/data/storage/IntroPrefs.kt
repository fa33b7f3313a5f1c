package data.storage

import android.content.Context
import android.preference.PreferenceManager

class IntroPrefs(val context: Context) {

    fun isIntroImagesOpen(): Boolean {
            val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
            // False until the flag has been stored.
            return prefs.getBoolean("is_open_intro_images", false)
        }

    /** The intro entries stored so far (the intro-opened flag); empty until the flag is first stored. */
    fun getIntroPrefs(): Map<String, *> {
        val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        return prefs.all.filterKeys { it == "is_open_intro_images" }
    }

}
