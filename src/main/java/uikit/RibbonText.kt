/*
 * Holds the ribbon's text, its size and a white, centred paint. The owner sets textSize, calls
 * setup to copy the size into the paint, then calls measure to get the baseline offset it adds
 * when drawing.
 */
package uikit

import android.content.Context
import android.graphics.Color
import android.graphics.Paint

/**
 * The title CornerRibbonView writes on its band: [setup] applies [textSize] to [textPaint] (white,
 * centred), and [measure] finds [yOffset], the baseline shift that centres the text on its line.
 * The Int is the caller's style; the ribbon passes 0.
 */
class RibbonText(val style: Int) {
    var textSize = 0f
    var text: String? = null
    var yOffset = 0f
    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }

    /**
     * Must run before measure, because the font metrics depend on the paint's size.
     */
    fun setup(context: Context) {
        textPaint.textSize = textSize
    }

    fun measure() {
        // Ascent is negative: with ascent -30 and descent 8, yOffset = -(8 - 30) / 2 = 11.
        yOffset = -(textPaint.descent() + textPaint.ascent()) / 2
    }
}
