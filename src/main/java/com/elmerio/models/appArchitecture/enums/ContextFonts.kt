package com.elmerio.models.appArchitecture.enums

import android.content.Context
import android.graphics.Typeface

/** [getFont] called on the context. */
fun Context.getFont(fontName: String): Typeface = getFont(this, fontName)
