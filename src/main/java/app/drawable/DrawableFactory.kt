/*
 * Makes GradientDrawable backgrounds from a corner radius with an optional fill and stroke. Each
 * call returns a new drawable, so changing one leaves the others alone.
 */
package app.drawable

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

/**
 * Builds the rounded rectangle backgrounds of the cells.
 */
object DrawableFactory {
    /**
     * A rectangle with corners of [radius] px, filled with [fillColor] (0 leaves it unfilled) and,
     * when [strokeWidth] is above 0, outlined in [strokeColor].
     */
    @JvmStatic
    fun createRoundedDrawable(
        radius: Float = 0f,
        @ColorInt fillColor: Int = 0,
        @ColorInt strokeColor: Int = 0,
        strokeWidth: Int = 0,
    ): GradientDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = radius
        // A fill of 0 means no fill, so fully transparent black cannot be set this way.
        if (fillColor != 0) setColor(fillColor)
        if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
    }
}
