/*
 * Top-level helpers that build LinearLayout and FrameLayout params from LayoutSize modes, plus a
 * font setter that walks view trees. The pixel-aware builders pass each dimension through sizeOf.
 * That function returns the pixels only when the mode is NONE and pixels are given; otherwise it
 * returns the mode. So sizeOf(NONE, 48) gives 48, while any other mode with 48 gives the mode
 * itself. A call to frameLayoutParams with exactly two arguments resolves to the two-parameter
 * overload, because Kotlin prefers the candidate that needs no default values.
 */
package app.layout

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.di.AppStyles
import app.di.LayoutSize
import com.elmerio.models.appArchitecture.enums.getFont

/** A [LayoutSize] mode, or [px] when the mode is [LayoutSize.NONE] and pixels are given. */
private fun sizeOf(mode: Int, px: Int?): Int = if (mode == LayoutSize.NONE && px != null) px else mode

/**
 * Linear layout params of the account rows: [width] and [height] are [LayoutSize] modes, [widthPx]
 * and [heightPx] the pixels used for a [LayoutSize.NONE] mode.
 */
fun linearLayoutParams(
    width: Int = LayoutSize.NONE,
    height: Int = LayoutSize.NONE,
    widthPx: Int? = null,
    heightPx: Int? = null,
): LinearLayout.LayoutParams = LinearLayout.LayoutParams(sizeOf(width, widthPx), sizeOf(height, heightPx))

/** Frame layout params from [LayoutSize] modes. */
fun frameLayoutParams(width: Int, height: Int): FrameLayout.LayoutParams = FrameLayout.LayoutParams(width, height)

/** Frame layout params: [width] and [height] are [LayoutSize] modes, [widthPx] and [heightPx] the pixels of a [LayoutSize.NONE] mode. */
fun frameLayoutParams(
    width: Int = LayoutSize.NONE,
    height: Int = LayoutSize.NONE,
    widthPx: Int? = null,
    heightPx: Int? = null,
): FrameLayout.LayoutParams = FrameLayout.LayoutParams(sizeOf(width, widthPx), sizeOf(height, heightPx))

/** Params of a view stacked in a vertical container, placed by [gravity]. */
fun viewLayoutParams(width: Int, height: Int, gravity: Int = -1): LinearLayout.LayoutParams =
    LinearLayout.LayoutParams(width, height).apply { this.gravity = gravity }

/** Sets the store's text font ([AppStyles.mainFont]) on this view, or on every text inside it. */
fun View.applyFontRecursive() {
    // A TextView gets the font. A ViewGroup is walked child by child, so nested groups are reached
    // at any depth. Any other view is left unchanged.
    when (this) {
        is TextView -> typeface = getFont(context, AppStyles.mainFont)
        is ViewGroup -> for (i in 0 until childCount) getChildAt(i).applyFontRecursive()
    }
}
