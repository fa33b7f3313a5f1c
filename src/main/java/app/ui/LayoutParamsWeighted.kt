package app.ui

import android.view.ViewGroup
import app.di.LayoutSize
import extensions.createLayoutParams

/**
 * Margin layout params for a view inside a weighted or framed parent: [width] and [height] take a
 * [LayoutSize] mode; where the height mode is [LayoutSize.NONE], [heightPx] is the height in
 * pixels.
 */
fun createLayoutParamsWeighted(
    width: Int = LayoutSize.NONE,
    height: Int = LayoutSize.NONE,
    heightPx: Int = 0,
): ViewGroup.MarginLayoutParams = createLayoutParams(widthMode = width, heightMode = height, height = heightPx)
