/*
 * Gives the app's translated words as a LanguageWords model. It reads the Gson JSON saved under
 * "language_words_model" in the default shared preferences and falls back to the bundled asset
 * file when nothing stored parses. saveLanguageWords writes that key, so once something is saved,
 * later reads use it instead of the asset.
 */
package data.storage

import android.content.Context
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.elmerio.models.LanguageWords
import android.preference.PreferenceManager
import java.io.IOException
import java.io.StringReader

class LanguageWordsPrefs(private val context: Context) {

    val languageWords: LanguageWords
        /**
         * Renamed on the JVM so the property getter doesn't clash with the getLanguageWords
         * function below.
         */
        @JvmName("languageWords") get() {
            val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
            val rawJson = prefs.getString("language_words_model", "") ?: ""
            val reader = JsonReader(StringReader(rawJson))
            reader.isLenient = true
            val gson = Gson()
            // Falls back to the bundled translation file when nothing is stored
            val modelGson: LanguageWords = gson.fromJson<Any>(reader, LanguageWords::class.java) as? LanguageWords ?: run {
                var json: String? = null
                try {
                    // The whole asset is read into one buffer sized by available() and decoded as
                    // UTF-8.
                    val inputStream  = context.assets.open("mockData/translation_file.json")
                    val size = inputStream.available()
                    val buffer = ByteArray(size)
                    inputStream.read(buffer)
                    inputStream.close()
                    json = String(buffer, charset("UTF-8"))
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
                gson.fromJson(json.toString(), LanguageWords::class.java)
            }
            return modelGson
        }

    fun getLanguageWords(): LanguageWords = languageWords

    /**
     * After this, the getter returns the saved model and no longer reads the asset file.
     */
    fun saveLanguageWords(languageWords: LanguageWords) {
        val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        val json = Gson().toJson(languageWords)
        prefs.edit().putString("language_words_model", json).apply()
    }


}
