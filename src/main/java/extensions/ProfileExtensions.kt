package extensions

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import app.di.AppStyles
import utils.LayoutUtils

/** This many dp in pixels. */
fun Float.dp2px(): Float = LayoutUtils.dpToPxFloat(this)

/** This many dp in whole pixels. */
fun Float.dp2pxInt(): Int = LayoutUtils.dpToPx(this)

/** The store's primary color. */
@get:ColorInt
val primary: Int get() = AppStyles.primaryColor

/** Loads the image at [url] into this view with Glide. */
fun ImageView.loadImageUrl(url: String) = LayoutUtils.loadImage(this, url)

/** Bold text for [style] 1, regular for 0. */
fun TextView.applyFont(style: Int) = LayoutUtils.applyFont(this, style)
