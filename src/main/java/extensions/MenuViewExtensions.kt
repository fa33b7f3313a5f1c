/*
 * Small view helpers. show makes a view visible, and the rest pass colors and dp conversions
 * straight to LayoutUtils, which does the work.
 */
package extensions

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import utils.LayoutUtils

/** Shows this view ([View.VISIBLE]). */
fun View.show() {
    visibility = View.VISIBLE
}

/** The app's default text color. */
@ColorInt
fun textColor(): Int = LayoutUtils.defaultTextColor()

/** This color resource as a color, resolved with [view]'s context. */
@ColorInt
fun @receiver:ColorRes Int.toColor(view: View): Int = LayoutUtils.getColor(this, view)

/** This many dp in whole pixels. */
fun Float.toDp(): Int = LayoutUtils.dpToPx(this)

/** This many dp in pixels. */
fun Float.toDpFloat(): Float = LayoutUtils.dpToPxFloat(this)
