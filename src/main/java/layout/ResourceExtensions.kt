package layout

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import utils.LayoutUtils

/** The color of resource [colorRes], resolved with [view]'s context. */
@ColorInt
fun resColor(@ColorRes colorRes: Int, view: View): Int = LayoutUtils.getColor(colorRes, view)

/** This many dp in pixels. */
val Float.resDp: Float get() = LayoutUtils.dpToPxFloat(this)

/** This many dp in whole pixels. */
val Float.resDpInt: Int get() = LayoutUtils.dpToPx(this)
