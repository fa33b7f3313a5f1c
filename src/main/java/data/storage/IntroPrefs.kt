package data.storage

import android.content.Context
import preferences.PreferenceNames

class IntroPrefs(private val context: Context) {

    val isIntroImagesOpen: Boolean
        get() {
            val prefs = context.getSharedPreferences(PreferenceNames.defaultName(context), Context.MODE_PRIVATE)
            // False until the flag has been stored.
            return prefs.getBoolean("is_open_intro_images", false)
        }

}
