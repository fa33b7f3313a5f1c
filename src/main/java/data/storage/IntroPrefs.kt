package data.storage

import android.content.Context
import android.preference.PreferenceManager

class IntroPrefs(private val context: Context) {

    val isIntroImagesOpen: Boolean
        get() {
            val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
            // False until the flag has been stored.
            return prefs.getBoolean("is_open_intro_images", false)
        }

}
