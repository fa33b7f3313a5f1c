package utils

import app.di.AppUtils

/** The icon font's glyph of the code point [code]. */
fun iconFromHex(code: Int): String = AppUtils.iconText(code)
