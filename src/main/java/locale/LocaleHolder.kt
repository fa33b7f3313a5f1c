/*
 * Both Locale instances are built once, when the object is first used, and every caller shares
 * them.
 */
package locale

import java.util.Locale

/**
 * The two locales the app switches between: Arabic and English.
 */
object LocaleHolder {
    val localeAr: Locale = Locale("ar")
    val localeEn: Locale = Locale("en")
}
