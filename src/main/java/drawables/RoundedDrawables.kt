package drawables

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

/**
 * A rectangle filled with [backgroundColor], with corners of [cornerRadius] px and, when
 * [strokeWidth] is above 0, outlined [strokeWidth] px wide in [strokeColor].
 */
fun roundedDrawable(
    strokeWidth: Int = 0,
    @ColorInt strokeColor: Int = 0,
    cornerRadius: Float = 0f,
    @ColorInt backgroundColor: Int = 0,
): GradientDrawable = createGradientDrawable(strokeWidth, strokeColor, cornerRadius, backgroundColor)
