/*
 * Sets a text view's colour, line limit and truncation side in one call, for one-call styling of a
 * title.
 */
package util

import android.text.TextUtils
import android.widget.TextView
import app.di.IconPosition

/**
 * Colours this text [color] and keeps it to [maxLines] lines, cut with an ellipsis at [ellipsize]
 * (the title of a home page square image).
 */
fun TextView.setTextColor(color: Int, maxLines: Int, ellipsize: IconPosition) {
    setTextColor(color)
    this.maxLines = maxLines
    // Only START truncates at the start; every other IconPosition truncates at the end.
    this.ellipsize = if (ellipsize == IconPosition.START) TextUtils.TruncateAt.START else TextUtils.TruncateAt.END
}
