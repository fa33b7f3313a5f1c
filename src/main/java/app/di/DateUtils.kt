/*
 * Turns store API date texts into Date objects by trying a fixed list of patterns strictly, one
 * after another, and formats dates with English digits. parse and format only pass through to
 * parseDate and formatDate.
 */
package app.di

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads the store API's date texts and formats dates for display.
 */
object DateUtils {

    /** The date forms the store API sends, tried in this order. */
    private val API_PATTERNS = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd HH:mm:ss",
        "yyyy-MM-dd HH:mm",
        "yyyy-MM-dd",
    )

    /** The date in [text], or null when it is null or in none of the API's forms. */
    @JvmStatic
    fun parseDate(text: String?): Date? {
        if (text.isNullOrBlank()) return null
        // Order matters: parse(String) need not use up the whole text, so a date-only pattern
        // would also accept a full timestamp and drop its time. Longer forms therefore come first,
        // and XXX takes an offset such as Z or +03:00.
        for (pattern in API_PATTERNS) {
            try {
                // Non-lenient parsing rejects out-of-range fields such as month 13 instead of
                // rolling them over, so the next pattern gets its turn.
                return SimpleDateFormat(pattern, Locale.ENGLISH).apply { isLenient = false }.parse(text.trim())
            } catch (_: ParseException) {
            }
        }
        return null
    }

    @JvmStatic
    fun parse(text: String?): Date? = parseDate(text)

    /** [date] written with [pattern], e.g. "dd/MM/yyyy", in the English digits of the API. */
    @JvmStatic
    fun formatDate(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(date)

    @JvmStatic
    fun format(pattern: String, date: Date): String = formatDate(pattern, date)
}
