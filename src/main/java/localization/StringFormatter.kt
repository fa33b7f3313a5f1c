/*
 * Wraps LanguageUtils word lookup in static methods for Java callers.
 */
package localization

import com.elmerio.models.LanguageWords
import language.LanguageUtils

/**
 * Gives the store's translated words for the texts the views build.
 */
object StringFormatter {

    /** The text of [key] in [words], or null when it is missing. */
    @JvmStatic
    fun getWord(words: LanguageWords, key: String): String? = LanguageUtils.getWord(words, key)

    /**
     * Same lookup as getWord, and both delegate to LanguageUtils.getWord. A null result means no
     * group has the key.
     */
    @JvmStatic
    fun translate(words: LanguageWords, key: String): String? = LanguageUtils.getWord(words, key)
}
