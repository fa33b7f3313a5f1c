package app.ui

import android.widget.ImageView
import android.widget.TextView
import extensions.loadImage
import utils.LayoutUtils

/** Loads the image at [url] into this view. */
fun ImageView.imageUrl(url: String?) = loadImage(url)

/** Appends [mark] (such as " *") in [color] to the title of a required field. */
fun TextView.makeRequiredTitle(mark: String, color: Int) = LayoutUtils.appendColoredText(this, mark, color)

/** This many dp in pixels. */
val Float.px: Int
    get() = LayoutUtils.dpToPx(this)

/** Sets the typeface style [style]: 0 normal, 1 bold. */
fun TextView.setFontWeight(style: Int) = LayoutUtils.setTextStyle(this, style)
