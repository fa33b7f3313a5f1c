package preferences

import android.content.Context

/** Names of the app's shared preference files. */
object PreferenceNames {

    /** The file PreferenceManager.getDefaultSharedPreferences reads: "<package>_preferences". */
    fun defaultPreferencesName(context: Context): String = context.packageName + "_preferences"
}
