package util

import android.widget.FrameLayout
import app.di.LayoutSize

/**
 * Frame layout params: a [LayoutSize] mode for each side, or, where the mode is
 * [LayoutSize.NONE], the [width] / [height] in pixels.
 */
fun createFrameParams(
    widthMode: Int = LayoutSize.NONE,
    heightMode: Int = LayoutSize.NONE,
    width: Int = 0,
    height: Int = 0,
): FrameLayout.LayoutParams = FrameLayout.LayoutParams(
    if (widthMode == LayoutSize.NONE) width else widthMode,
    if (heightMode == LayoutSize.NONE) height else heightMode,
)
