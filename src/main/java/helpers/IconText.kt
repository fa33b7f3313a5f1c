package helpers

import app.di.AppUtils

/** The icon-font glyph of this code point, as text. */
val Int.iconText: String get() = AppUtils.iconText(this)
