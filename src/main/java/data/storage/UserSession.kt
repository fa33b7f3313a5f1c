/*
 * Keeps the login answer and the user profile as Gson JSON under two keys of the default shared
 * preferences, re-reading them on every call. Signed-in state comes from the stored login's token:
 * saving a login that has a token signs in, and clearSession signs out. clear wipes the whole
 * preferences file, including the schema and other stored data.
 */
package data.storage

import android.content.Context
import android.preference.PreferenceManager
import com.elmerio.models.LoginModel
import com.elmerio.models.User
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.StringReader

/**
 * The signed-in customer's session, kept in the default preferences: the login answer with its
 * token, and the customer's profile.
 */
class UserSession(val context: Context) {

    /** The token of the stored login; null when nobody is signed in. */
    val token: String?
        get() = getLoginModel()?.token

    /**
     * True only when a login is stored and its token is neither null nor empty.
     */
    fun isLoggedIn(): Boolean = !token.isNullOrEmpty()

    /** [isLoggedIn] read as a property. */
    val isLoggedIn: Boolean
        /**
         * Exposed to Java as loggedIn() so that it does not clash with the isLoggedIn() method.
         */
        @JvmName("loggedIn") get() = isLoggedIn()

    fun getLoginModel(): LoginModel? = read("login_model", LoginModel::class.java)

    fun saveLoginModel(loginModel: LoginModel) {
        val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        prefs.edit().putString("login_model", Gson().toJson(loginModel)).apply()
    }

    fun getUser(): User? = read("user", User::class.java)

    fun saveUser(user: User) {
        val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        prefs.edit().putString("user", Gson().toJson(user)).apply()
    }

    /** Signs out: drops the login and the profile. */
    fun clearSession() {
        val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        // Both removals are in one edit, so they are applied together; every other key stays.
        prefs.edit().remove("login_model").remove("user").apply()
    }

    /**
     * Wipes everything the app keeps in the default preferences, the session included. Callers
     * read what they want to keep beforehand and write it back afterwards.
     */
    fun clear() {
        val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        // commit() writes synchronously, so the file is already empty when callers write back what
        // they kept.
        prefs.edit().clear().commit()
    }

    private fun <T> read(key: String, type: Class<T>): T? {
        val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        val reader = JsonReader(StringReader(prefs.getString(key, "") ?: ""))
        reader.isLenient = true
        // An absent value parses to null.
        return Gson().fromJson<T>(reader, type)
    }
}
