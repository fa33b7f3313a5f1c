/*
 * Size values for layout-params helpers: the framework's negative MATCH_PARENT and WRAP_CONTENT,
 * plus zero for a plain size.
 */
package app.di

import android.view.ViewGroup

/**
 * Size modes for the layout-params helpers: [FILL] matches the parent, [WRAP] wraps the content,
 * [NONE] sets no mode, so the helper's pixel value (or 0) is used.
 */
object LayoutSize {
    const val FILL = ViewGroup.LayoutParams.MATCH_PARENT
    const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
    const val NONE = 0
}
