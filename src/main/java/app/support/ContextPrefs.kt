/*
 * Context extensions for small preference reads and writes. Flags and text go to the default
 * SharedPreferences, while the cart and language words go through their own CartPrefs and
 * LanguageWordsPrefs stores.
 */
package app.support

import android.content.Context
import androidx.preference.PreferenceManager
import com.elmerio.models.GenerateCart
import com.elmerio.models.LanguageWords
import data.storage.CartPrefs
import data.storage.LanguageWordsPrefs

/** The flag stored under [key] in the default preferences, or [defaultValue]. */
fun Context.getBoolen(key: String, defaultValue: Boolean = false): Boolean =
    PreferenceManager.getDefaultSharedPreferences(this).getBoolean(key, defaultValue)

/** Stores the flag [value] under [key] in the default preferences. */
fun Context.setBoolen(key: String, value: Boolean) {
    // apply() updates memory at once and writes to disk in the background. A read right after sees
    // the new value, but write failures are not reported.
    PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(key, value).apply()
}

/** Stores the text [value] under [key] in the default preferences. */
fun Context.setStr(key: String, value: String) {
    // A key that already held a boolean is overwritten by the string. Reading it back with
    // getBoolen would then throw ClassCastException.
    PreferenceManager.getDefaultSharedPreferences(this).edit().putString(key, value).apply()
}

/** Stores [cart] as the saved cart. */
fun Context.setCart(cart: GenerateCart) = CartPrefs(this).saveCart(cart)

/** Stores [words] as the saved language words. */
fun Context.setWords(words: LanguageWords) = LanguageWordsPrefs(this).saveLanguageWords(words)
