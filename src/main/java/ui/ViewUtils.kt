/*
 * An object that wraps LayoutUtils so the product details screen reaches dp conversion, colours
 * and linear params through one name. Every call forwards unchanged.
 */
package ui

import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import app.di.LayoutSize
import utils.LayoutUtils

/** View helpers of the product details screen: dp to pixels, colors and layout params. */
object ViewUtils {

    /**
     * Rounds to the nearest pixel, e.g. 10 dp at density 2.75 is 27.5, which gives 28.
     */
    fun dpToPx(dp: Float): Int = LayoutUtils.dpToPx(dp)

    fun dpToPxFloat(dp: Float): Float = LayoutUtils.dpToPxFloat(dp)

    /**
     * Resolved with the view's context, so that context's theme and resources decide the colour.
     */
    @ColorInt
    fun getColor(@ColorRes colorRes: Int, view: View): Int = LayoutUtils.getColor(colorRes, view)

    /**
     * Read from AppStyles on each call, so it follows the current store style.
     */
    @ColorInt
    fun getPrimaryColor(): Int = LayoutUtils.getPrimaryColor()

    /** Linear layout params of [width] and [height] ([LayoutSize] modes or pixels) with a top margin of [topMargin] px. */
    fun linearLayoutParams(width: Int, height: Int = LayoutSize.WRAP, topMargin: Int = 0): LinearLayout.LayoutParams =
        LinearLayout.LayoutParams(width, height).apply { this.topMargin = topMargin }
}
