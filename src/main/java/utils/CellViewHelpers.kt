/*
 * Small view helpers for cells: a click listener that drops repeats, the primary colour, a
 * dp-to-pixel property and theme ripple backgrounds. They rest on LayoutUtils and the current
 * theme.
 */
package utils

import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt

/** Runs [action] on a click, dropping repeated clicks (see [setOnSingleClickListener]). */
fun View.setSafeClickListener(action: (View) -> Unit) = setOnSingleClickListener(action)

/** The store's primary color. */
@ColorInt
fun primaryColor(): Int = LayoutUtils.getPrimaryColor()

/** This dp value in pixels. */
val Float.px: Int get() = LayoutUtils.dpToPx(this)

/**
 * Gives this view the theme's ripple background: the bounded one when [borderless] is 0, the
 * borderless one otherwise.
 */
fun View.setSelectableItemBackground(borderless: Int) {
    // Any non-zero value picks the borderless ripple, e.g. 1 or -1.
    val attr = if (borderless == 0) android.R.attr.selectableItemBackground else android.R.attr.selectableItemBackgroundBorderless
    val value = TypedValue()
    // Passing true follows references, so resourceId ends up as the drawable resource behind the
    // attribute.
    context.theme.resolveAttribute(attr, value, true)
    // If the theme lacks the attribute, resourceId stays 0 and setBackgroundResource(0) removes
    // the background.
    setBackgroundResource(value.resourceId)
}

/** The store's primary color, as the app's theme color. */
@ColorInt
fun appPrimaryColor(): Int = LayoutUtils.getPrimaryColor()

/** Applies text style [style] (the app's font and size for that style) to this text view. */
fun android.widget.TextView.applyFontStyle(style: Int) = LayoutUtils.setTextStyle(this, style)
