package util

import android.view.View
import utils.LayoutUtils

/*
 * View helpers of the home cells: corner radii, and dp to pixels as a float.
 */

/** Rounds [view]'s corners, in pixels. */
fun setCornerRadii(view: View, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) =
    LayoutUtils.setCornerRadii(view, topLeft, topRight, bottomRight, bottomLeft)

/** Rounds this view's corners, in pixels from the top-left corner clockwise. */
@JvmName("viewSetCornerRadii")
fun View.setCornerRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) =
    LayoutUtils.setCornerRadii(this, topLeft, topRight, bottomRight, bottomLeft)

/** [dp] in pixels, as a float (a corner radius or a drawing size). */
fun dpToPx(dp: Float): Float = LayoutUtils.dpToPxFloat(dp)

/** [value] rounded to the nearest whole pixel. */
fun roundToInt(value: Float): Int = Math.round(value)
