package com.elmerio.models.appArchitecture.enums

import android.content.Context
import android.graphics.Typeface

/**
 * The typeface of the font file [fontName] in the app's assets/fonts; the default typeface when
 * the app has no such file.
 */
fun getFont(context: Context, fontName: String): Typeface =
    runCatching { Typeface.createFromAsset(context.assets, "fonts/$fontName") }.getOrDefault(Typeface.DEFAULT)
