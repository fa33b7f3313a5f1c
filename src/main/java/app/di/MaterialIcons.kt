package app.di

/** The icon font's glyph of this icon code. */
fun Int.getMaterialIconValue(): String = AppUtils.iconText(this)
