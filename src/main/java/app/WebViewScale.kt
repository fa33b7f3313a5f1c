package app

import android.webkit.WebView

/** [size] in pixels, multiplied by the web view's content scale. */
@Suppress("DEPRECATION")
fun WebView.scaledSize(size: Int): Float = size * scale
