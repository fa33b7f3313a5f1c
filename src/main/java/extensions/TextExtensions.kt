package extensions

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import utils.LayoutUtils

/** This "#RRGGBB" / "#AARRGGBB" text as a color; unparsable text gives the default text color. */
@ColorInt
fun String.parseColor(): Int = LayoutUtils.parseColor(this)

/** Appends [text] in [color] to what this text view shows. */
fun TextView.appendColoredText(text: String, @ColorInt color: Int) = LayoutUtils.appendColoredText(this, text, color)

/** Loads [url] into this image view with Glide. */
fun ImageView.load(url: String?) = loadImage(url)

/** The icon font character of this code point, as text. */
fun Int.getIconChar(): String = String(Character.toChars(this))

/** The icon font character of this hexadecimal code point (e.g. "ea9b"), as text. */
fun String.toIconString(): String = toInt(16).getIconChar()
