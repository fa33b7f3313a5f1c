/*
 * Builds a filled rectangle drawable with rounded corners and an optional border; MenuDrawables
 * and roundedDrawable delegate to it.
 */
package drawables

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

/**
 * A rectangle filled with [color], with corners of [radius] px and, when [strokeWidth] is above 0,
 * outlined [strokeWidth] px wide in [strokeColor].
 */
fun createGradientDrawable(
    strokeWidth: Int = 0,
    @ColorInt strokeColor: Int = 0,
    radius: Float = 0f,
    @ColorInt color: Int = 0
): GradientDrawable = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    cornerRadius = radius
    setColor(color)
    // A width of 0 or less leaves the shape without a border.
    if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
}
