/*
 * Each call returns a new rectangle drawable set up from its arguments.
 */
package graphics

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

/** Builds the rounded rectangle backgrounds of the list cells. */
object DrawableUtils {

    /**
     * A rectangle with corners of [topRadius] px, filled with [color] and, when [stroke] is above
     * 0, outlined [stroke] px wide in [strokeColor].
     */
    @JvmStatic
    fun createRoundedDrawable(
        stroke: Int = 0,
        @ColorInt strokeColor: Int = 0,
        topRadius: Float = 0f,
        @ColorInt color: Int = 0,
    ): GradientDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // cornerRadius rounds all four corners by the same amount. For example, 8f gives 8 px on
        // each corner.
        cornerRadius = topRadius
        setColor(color)
        // With the default stroke of 0 no outline is drawn, and strokeColor is not used.
        if (stroke > 0) setStroke(stroke, strokeColor)
    }
}
