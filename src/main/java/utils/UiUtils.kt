/*
 * Static wrappers for Java callers: each method either passes its arguments to LayoutUtils or sets
 * one View property, so it behaves exactly like that call or setter.
 */
package utils

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/**
 * View helpers of the loyalty, notification and option screens: dp to pixels, theme and resource
 * colors, layout params, visibility and line count.
 */
object UiUtils {

    /**
     * Whole pixels from LayoutUtils.dpToPx; dpToPxFloat keeps the fraction.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int = LayoutUtils.dpToPx(dp)

    @JvmStatic
    fun dpToPxFloat(dp: Float): Float = LayoutUtils.dpToPxFloat(dp)

    @JvmStatic
    @ColorInt
    fun primaryColor(): Int = LayoutUtils.getPrimaryColor()

    @JvmStatic
    @ColorInt
    fun getAccentColor(): Int = LayoutUtils.getAccentColor()

    @JvmStatic
    @ColorInt
    fun getColor(@ColorRes colorRes: Int, view: View): Int = LayoutUtils.getColor(colorRes, view)

    /**
     * Plain ViewGroup.LayoutParams without margins; width and height take pixels, or the
     * MATCH_PARENT and WRAP_CONTENT constants.
     */
    @JvmStatic
    fun layoutParams(width: Int, height: Int): ViewGroup.LayoutParams = ViewGroup.LayoutParams(width, height)

    /** Sets [view]'s visibility: View.VISIBLE (0), View.INVISIBLE or View.GONE. */
    @JvmStatic
    fun setVisibility(view: View, visibility: Int) {
        view.visibility = visibility
    }

    @JvmStatic
    fun setMaxLines(textView: TextView, maxLines: Int) {
        // Lines beyond maxLines are not drawn; the text itself is unchanged.
        textView.maxLines = maxLines
    }
}
