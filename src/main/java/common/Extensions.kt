/*
 * Holds small helpers for clicks, string resources, picked dates and JSON text.
 */
package common

import android.view.View
import androidx.annotation.StringRes
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/*
 * Small helpers of the shared views: clicks, localized strings, the date a date picker gives and
 * JSON payloads as text.
 */

/** Runs [action] on each click of this view. */
fun View.clicks(action: (View) -> Unit) = setOnClickListener { action(it) }

/** The string resource [id] in this view's (localized) context. */
fun View.getLocalizedString(@StringRes id: Int): String = context.getString(id)

/** The date picked as [year], zero-based [month] (January is 0) and [day], written "yyyy-MM-dd". */
fun formatDate(year: Int, month: Int, day: Int): String {
    // clear() drops the current time first, so the date carries no leftover hours; the lenient
    // calendar rolls an out-of-range day over into the next month.
    val calendar = Calendar.getInstance().apply { clear(); set(year, month, day) }
    // Locale.ENGLISH keeps the digits Western whatever the device language; month 11 is written as
    // 12.
    return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.time)
}

/** This JSON object as text. */
fun JSONObject.jsonToString(): String = toString()
