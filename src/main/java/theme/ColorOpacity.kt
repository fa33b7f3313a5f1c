package theme

import androidx.annotation.ColorInt
import app.di.AppUtils

/** [color] with its alpha scaled by [opacity] (0 to 1). */
@ColorInt
fun withOpacity(opacity: Float, @ColorInt color: Int): Int = AppUtils.adjustAlpha(opacity, color)
