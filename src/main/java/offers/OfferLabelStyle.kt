/*
 * Groups the text settings of an offer label with its paint; updateYOffset has to run again after
 * the text size or typeface changes, since it reads the paint's current metrics.
 */
package offers

import android.graphics.Paint

/**
 * How an offer label's text is drawn: its [text], [textSize], [textColor] and [paint], and the
 * [yOffset] that centres the text on the line it is drawn at.
 */
class OfferLabelStyle {
    var text: String? = null
    var textSize = 0f
    var textColor = -1
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var yOffset = 0f

    /** Recomputes [yOffset] from the paint's current font metrics. */
    fun updateYOffset() {
        yOffset = (paint.descent() - paint.ascent()) / 2 - paint.descent()
    }
}
