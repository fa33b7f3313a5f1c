package app.address.listeners

import app.di.AppUtils

/** The icon font's glyph of this icon code, or the text itself when it is no number. */
fun String.getIconString(): String = AppUtils.iconString(this)
