/*
 * Builds a new rectangle GradientDrawable on each call from the caller's fill, outline and corner
 * radius, so one drawable can be changed without touching another.
 */
package utils

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

/** Builds the rounded rectangle backgrounds of the views and cells. */
object ShapeFactory {

    /**
     * A rectangle filled with [color], outlined [strokeWidth] px wide in [strokeColor], with
     * corners of [radius] px.
     */
    @JvmStatic
    fun createDrawable(
        @ColorInt color: Int,
        strokeWidth: Int,
        @ColorInt strokeColor: Int,
        radius: Number
    ): GradientDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(color)
        setStroke(strokeWidth, strokeColor)
        // Number lets callers pass Int or Float radii: a radius of 8 becomes 8.0f.
        cornerRadius = radius.toFloat()
    }
}
