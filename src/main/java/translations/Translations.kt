package translations

import com.elmerio.models.LanguageWords
import localization.StringFormatter

/** The translated word for [key], or null when the store has none. */
fun LanguageWords.trans(key: String): String? = StringFormatter.translate(this, key)
