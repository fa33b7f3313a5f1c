/*
 * Extensions and top-level helpers that the screens call instead of LayoutUtils. Most forward to
 * LayoutUtils, but click throttling, ellipsizing, constraint changes, the countdown check and
 * alpha blending are done here. The helpers share no state: the single-click listener keeps its
 * last click time in its own closure. Dp values become pixels through LayoutUtils, and colors come
 * back as ARGB ints.
 */
package utils

import androidx.core.graphics.ColorUtils
import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.SystemClock
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.di.DateUtils
import app.di.IconPosition
import java.util.Locale

/*
 * View extensions shared by the screens: clicks, dp to pixels, keyboard, text styles and colors,
 * corner radii, constraints, and the layout direction and expiry checks the views use.
 */

/** Clicks that follow the previous one within this many milliseconds are dropped. */
private const val SINGLE_CLICK_INTERVAL_MS = 600L

/** An offer ending within this many milliseconds shows a countdown. */
private const val COUNTDOWN_WINDOW_MS = 24 * 60 * 60 * 1000L

/** Runs [action] on each click of this view. */
fun View.setClickListener(action: (View) -> Unit) = setOnClickListener { action(it) }

/** Runs [action] on each click of [view]. */
@JvmName("setClickListenerOf")
fun setClickListener(view: View, action: (View) -> Unit) = view.setClickListener(action)

/** Runs [action] on each click of this view. */
fun View.onClick(action: (View) -> Unit) = setOnClickListener { action(it) }

/** Runs [action] on a click, dropping repeated clicks that come within 600 ms of the last one. */
fun View.setOnSingleClickListener(action: (View) -> Unit) {
    // Each listener keeps its own time in this closure, so every view set up this way throttles on
    // its own.
    var lastClick = 0L
    setOnClickListener {
        // elapsedRealtime counts from boot and ignores wall-clock changes, so setting the clock
        // cannot block or release clicks.
        val now = SystemClock.elapsedRealtime()
        // With clicks at 1000, 1300 and 1700 ms, the first runs. The second comes 300 ms later and
        // is dropped. The third comes 700 ms after the first and runs.
        if (now - lastClick >= SINGLE_CLICK_INTERVAL_MS) {
            // Only accepted clicks move the mark, so dropped clicks do not lengthen the wait.
            lastClick = now
            action(it)
        }
    }
}

/** [dp] in pixels, as a float. */
fun dpToPxFloat(dp: Float): Float = LayoutUtils.dpToPxFloat(dp)

/** This dp value in pixels, as a float. */
@JvmName("floatDpToPxFloat")
fun Float.dpToPxFloat(): Float = LayoutUtils.dpToPxFloat(this)

/** This dp value in pixels. */
fun Float.toPx(): Int = LayoutUtils.dpToPx(this)

/** Whether the screen is a tablet's (smallest width of 600dp or more). */
fun Context?.isTablet(): Boolean =
    (this?.resources?.configuration?.smallestScreenWidthDp ?: 0) >= 600 ||
        ((this?.resources?.configuration?.screenLayout ?: 0) and Configuration.SCREENLAYOUT_SIZE_MASK) >=
        Configuration.SCREENLAYOUT_SIZE_LARGE

/** Whether the current locale is written right to left. */
fun isRtl(): Boolean = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

/** Hides the soft keyboard shown for this view. */
fun View.hideKeyboard() = LayoutUtils.hideKeyboard(this)

/** The color of plain text in the styled text views. */
@ColorInt
fun getTextColor(): Int = LayoutUtils.defaultTextColor()

/** The store's primary color. */
@ColorInt
fun getPrimaryColor(): Int = LayoutUtils.getPrimaryColor()

/** The color of resource [colorRes], resolved with [view]'s context. */
@ColorInt
fun getPrimaryColor(@ColorRes colorRes: Int, view: View): Int = LayoutUtils.getColor(colorRes, view)

/** Shows this text in the store's primary color. */
fun TextView.applyEmphasis() = setTextColor(LayoutUtils.getPrimaryColor())

/** Bold text for style 1 ([Typeface.BOLD]), regular for 0. */
fun TextView.setTextStyle(style: Int) = LayoutUtils.setTextStyle(this, style)

/** Bold input text for style 1 ([Typeface.BOLD]), regular for 0. */
fun TextView.setEditTextStyle(style: Int) = LayoutUtils.setTextStyle(this, style)

/**
 * Cuts [view]'s text at [position] (start or end) when it does not fit in [maxLines] lines;
 * a [maxLength] of -1 leaves the length free.
 */
fun setEllipsize(view: TextView, maxLength: Int, maxLines: Int, position: IconPosition) {
    view.maxLines = maxLines
    // Assigning the array replaces any filters already on the view. A maxLength of 12 cuts longer
    // text to 12 characters, and a negative value leaves the existing filters as they are.
    if (maxLength >= 0) view.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    // Maps the icon side to a truncation side: START cuts the beginning of the text, END cuts its
    // end.
    view.ellipsize = when (position) {
        IconPosition.START -> TextUtils.TruncateAt.START
        IconPosition.END -> TextUtils.TruncateAt.END
    }
}

/** Rounds this view's corners, in pixels from the top-left corner clockwise. */
fun View.setRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) =
    LayoutUtils.setCornerRadii(this, topLeft, topRight, bottomRight, bottomLeft)

/**
 * Constrains side [startSide] of view [startId] to side [endSide] of view [endId] (0 is the
 * parent), keeping this layout's other constraints.
 */
fun ConstraintLayout.connect(startId: Int, endId: Int, startSide: Int, endSide: Int) {
    // Cloning copies the layout's current constraints into the set, so applying it back changes
    // only the one connection made here.
    val set = ConstraintSet()
    set.clone(this)
    // Sides are ConstraintSet constants such as ConstraintSet.START or ConstraintSet.TOP; an endId
    // of ConstraintSet.PARENT_ID (0) ties the view to the parent.
    set.connect(startId, startSide, endId, endSide)
    set.applyTo(this)
}

/**
 * Whether the offer ending at [date] ends within a day, so it shows a countdown rather than
 * the date; an unparsable date is not.
 */
fun isExpired(date: String): Boolean {
    // A date that DateUtils cannot parse returns false before the clock is read.
    val end = DateUtils.parse(date)?.time ?: return false
    // Also true once the end has passed, because the difference turns negative. An end 3 hours
    // away gives 10,800,000 ms, which is under the 86,400,000 ms window, so the result is true.
    return end - System.currentTimeMillis() < COUNTDOWN_WINDOW_MS
}

/** Hides this view and frees its space ([View.GONE]). */
fun View.hide() {
    visibility = View.GONE
}

/** [color] with its alpha set to [alpha] (0 to 1). */
@ColorInt
fun withAlpha(alpha: Float, @ColorInt color: Int): Int = ColorUtils.setAlphaComponent(color, (alpha * 255).toInt())
