package util

import androidx.annotation.ColorInt
import utils.LayoutUtils

/** The store's theme color. */
@ColorInt
fun themeColor(): Int = LayoutUtils.themeColor()
