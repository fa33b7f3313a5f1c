package utils

import android.content.Intent
import app.di.AppUtils
import java.util.Locale

/** The date [year]-[month]-[day] as "yyyy-MM-dd"; [month] is zero-based, as DatePicker gives it. */
fun getDateFormat(year: Int, month: Int, day: Int): String =
    String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day)

/** The icon font character of this code point, as text. */
fun Int.getIcon(): String = AppUtils.iconText(this)

/** An intent that lets the user pick an image from the gallery. */
fun imagePickerIntent(): Intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
