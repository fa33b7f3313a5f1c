package data.storage

import android.content.Context
import android.preference.PreferenceManager

class IntroPrefs(val context: Context) {

    fun isIntroImagesOpen(): Boolean {
            val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
            // False until the flag has been stored.
            return prefs.getBoolean("is_open_intro_images", false)
        }

}
