/*
 * A span that sets one typeface on the paint for both measuring and drawing, so text widths and
 * the drawn glyphs use the same font.
 */
package spans

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Span that draws and measures its text in [typeface] (used for the bottom tab titles). */
class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) = apply(paint)

    /**
     * Without this, lines would be measured in the old font but drawn in the new one.
     */
    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: Paint) {
        paint.typeface = typeface
    }
}
