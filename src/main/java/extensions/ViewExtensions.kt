/*
 * Most functions here are one-line aliases that forward to LayoutUtils, so several names give the
 * same result: dpToPx, dp and dpFloat; getColor, resolveColor, color and toTypedColor; setOnClick
 * and its aliases. Changing LayoutUtils changes all of them at once. Only a few do work of their
 * own: createLayoutParams chooses between a size mode and pixels, alignCenter adds centering to
 * gravity flags, loadImage builds a Glide request, and loadHtml wraps the html in a direction div
 * before passing it on. None of them keep state.
 */
package extensions

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.di.LayoutSize
import com.bumptech.glide.Glide
import com.elmerio.models.LanguageWords
import language.LanguageUtils
import utils.LayoutUtils

/*
 * View extensions shared by the screens: dp to pixels, layout params, resource and theme colors,
 * Glide image loading, HTML in web views and click listeners.
 */

/** [dp] in pixels, with the display metrics. */
fun dpToPx(dp: Float): Int = LayoutUtils.dpToPx(dp)

/** This dp value in pixels. */
@JvmName("floatDpToPx")
fun Float.dpToPx(): Int = LayoutUtils.dpToPx(this)

/** This dp value in pixels. */
val Float.dpToPx: Int get() = LayoutUtils.dpToPx(this)

/** [value] dp in pixels. */
fun dp(value: Float): Int = LayoutUtils.dpToPx(value)

/** This dp value in pixels. */
@JvmName("floatDp")
fun Float.dp(): Int = LayoutUtils.dpToPx(this)

/** This dp value in pixels. */
val Float.dp: Int get() = LayoutUtils.dpToPx(this)

/** This dp value in pixels, as a float. */
val Float.dpFloat: Float get() = LayoutUtils.dpToPxFloat(this)

/**
 * Margin layout params: a [LayoutSize] mode for each side, or, where the mode is
 * [LayoutSize.NONE], the [width] / [height] in pixels.
 */
fun createLayoutParams(
    widthMode: Int = LayoutSize.NONE,
    heightMode: Int = LayoutSize.NONE,
    width: Int = 0,
    height: Int = 0,
): ViewGroup.MarginLayoutParams = ViewGroup.MarginLayoutParams(
    if (widthMode == LayoutSize.NONE) width else widthMode,
    if (heightMode == LayoutSize.NONE) height else heightMode,
)

/** Linear layout params of [width] and [height] ([LayoutSize] modes or pixels). */
fun layoutParamsOf(width: Int, height: Int): LinearLayout.LayoutParams = LinearLayout.LayoutParams(width, height)

/** Centers this text, with any extra [gravity] flags. */
fun TextView.alignCenter(gravity: Int) {
    // The new gravity replaces whatever the view had, with centering always included. Passing 0
    // gives plain Gravity.CENTER, and passing Gravity.CENTER again changes nothing because or-ing
    // a flag twice is idempotent.
    this.gravity = Gravity.CENTER or gravity
}

/** The color of resource [colorRes], resolved with [view]'s context. */
@ColorInt
fun getColor(@ColorRes colorRes: Int, view: View): Int = LayoutUtils.getColor(colorRes, view)

/** The color of this color resource, resolved with [view]'s context. */
@ColorInt
@JvmName("colorResGetColor")
fun Int.getColor(view: View): Int = LayoutUtils.getColor(this, view)

/**
 * Resolves the resource through LayoutUtils.getColor, like getColor and color here, so all three
 * return the same value for the same resource and view.
 */
@ColorInt
fun resolveColor(@ColorRes colorRes: Int, view: View): Int = LayoutUtils.getColor(colorRes, view)

/** The color of resource [colorRes], resolved with [view]'s context. */
@ColorInt
fun color(@ColorRes colorRes: Int, view: View): Int = LayoutUtils.getColor(colorRes, view)

/** The store's accent (primary) color. */
@get:ColorInt
val accentColor: Int get() = LayoutUtils.getAccentColor()

/** The color of plain text. */
@get:ColorInt
val defaultTextColor: Int get() = LayoutUtils.defaultTextColor()

/**
 * Function form of the defaultTextColor property above it. Kotlin lets a top-level property and a
 * function share a name, and both return LayoutUtils.defaultTextColor().
 */
@ColorInt
fun defaultTextColor(): Int = LayoutUtils.defaultTextColor()

/** The eight radii of a GradientDrawable, from the top-left corner clockwise. */
fun cornerRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float): FloatArray =
    LayoutUtils.cornerRadii(topLeft, topRight, bottomRight, bottomLeft)

/** Loads [url] with Glide; [placeholder] shows while loading and when there is no image. */
fun ImageView.loadImage(url: String? = null, @DrawableRes placeholder: Int? = null) {
    // Glide.with(this) ties the request to this view. A null url goes to Glide unchanged, and
    // Glide treats a null model as a failed load.
    val request = Glide.with(this).load(url)
    // One drawable serves as both placeholder and error, so a missing or failed image leaves that
    // drawable shown. Without a placeholder the request goes straight into the view with Glide's
    // defaults. into() starts the load and replaces any earlier request on this view.
    if (placeholder != null) request.placeholder(placeholder).error(placeholder).into(this) else request.into(this)
}

/** Shows [html] in this web view, with the [style] CSS. */
fun WebView.loadHtml(html: String?, style: String? = null) = LayoutUtils.loadHtml(this, html, style.orEmpty())

/** Shows [html] in this web view, laid out right to left when [rtl] is true. */
fun WebView.setWebView(html: String, rtl: Boolean?) = loadHtml(this, html, rtl)

/** Shows [html] in [webView], laid out right to left when [rtl] is true. */
fun loadHtml(webView: WebView, html: String, rtl: Boolean?) =
    LayoutUtils.loadHtml(webView, "<div dir=\"${if (rtl == true) "rtl" else "ltr"}\">$html</div>", "")

/** Runs [action] on each click of this view. */
fun View.setOnClick(action: (View) -> Unit) = setOnClickListener { action(it) }

/** Runs [action] on each click of this view. */
fun View.setClickAction(action: (View) -> Unit) = setOnClick(action)

/** Runs [action] on each click of this view. */
fun View.setIconUtilselOnClickListener(action: (View) -> Unit) = setOnClick(action)

/** The text of [key] in the loaded language words, or null when it is missing. */
fun LanguageWords.getWord(key: String): String? = LanguageUtils.getWord(this, key)

/** The app's active (primary) colour, used for selected controls. */
fun getActiveColor(): Int = LayoutUtils.getPrimaryColor()

/** Layout parameters for a button inside a RadioGroup. */
fun radioGroupLayoutParams(width: Int, height: Int): android.widget.RadioGroup.LayoutParams =
    android.widget.RadioGroup.LayoutParams(width, height)

/** Sets this text's typeface style: 0 normal, 1 bold. */
fun TextView.setFontStyle(style: Int) = LayoutUtils.setTextStyle(this, style)

/** [setFontStyle] under the name the gift message sheet calls it by. */
fun TextView.applyStyle(style: Int) = LayoutUtils.setTextStyle(this, style)

/** This colour resource as a colour int, resolved with [view]'s context. */
fun @receiver:ColorRes Int.toTypedColor(view: View): Int = LayoutUtils.getColor(this, view)

/** The store's primary colour. */
fun primaryColor(): Int = LayoutUtils.getPrimaryColor()

/** Margin layout params with a [LayoutSize] [widthMode] (or 0 with [LayoutSize.NONE]) and a [height] in pixels. */
fun createLayoutParamsWithHeight(widthMode: Int = LayoutSize.NONE, height: Int = 0): ViewGroup.MarginLayoutParams =
    createLayoutParams(widthMode, LayoutSize.NONE, height = height)

/** The background colour of the screens' sections, white. */
@ColorInt
fun defaultBackgroundColor(): Int = android.graphics.Color.WHITE
