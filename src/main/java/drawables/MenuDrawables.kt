package drawables

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

/** The rounded backgrounds of the menu theme's views. */
object MenuDrawables {

    /**
     * A rectangle filled with [backgroundColor], with corners of [corner] px and, when
     * [strokeWidth] is above 0, outlined [strokeWidth] px wide in [strokeColor].
     */
    fun cornerStroke(
        strokeWidth: Int = 0,
        @ColorInt strokeColor: Int = 0,
        corner: Float = 0f,
        @ColorInt backgroundColor: Int = 0
    ): GradientDrawable = createGradientDrawable(strokeWidth, strokeColor, corner, backgroundColor)
}
