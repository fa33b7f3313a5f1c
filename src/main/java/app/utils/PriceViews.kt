package app.utils

import android.view.View
import androidx.annotation.ColorInt
import utils.LayoutUtils

/** Text color of a regular (not special) price: the default text color. */
@ColorInt
fun getPriceColor(): Int = LayoutUtils.defaultTextColor()

/** Rounds this view's corners, in pixels from the top-left corner clockwise. */
fun View.setCornerRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) =
    LayoutUtils.setCornerRadii(this, topLeft, topRight, bottomRight, bottomLeft)
