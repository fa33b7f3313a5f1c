/*
 * Builds a filled rounded-rectangle drawable like createGradientDrawable, but takes an integer
 * radius and calls the border colour color.
 */
package drawables

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

/**
 * A rectangle with rounded corners of [radius] px, filled with [backgroundColor] and, when
 * [strokeWidth] is above 0, outlined in [color].
 */
fun createShape(
    strokeWidth: Int = 0,
    @ColorInt color: Int = 0,
    radius: Int = 0,
    @ColorInt backgroundColor: Int = 0
): GradientDrawable = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    cornerRadius = radius.toFloat()
    setColor(backgroundColor)
    // No border is drawn unless strokeWidth is positive.
    if (strokeWidth > 0) setStroke(strokeWidth, color)
}
