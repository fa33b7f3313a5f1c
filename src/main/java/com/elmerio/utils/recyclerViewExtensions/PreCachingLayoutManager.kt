/*
 * Makes a linear list lay out one screen's worth of extra rows on each side.
 */
package com.elmerio.utils.recyclerViewExtensions

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical linear layout manager that lays out one extra screen height beyond the visible area,
 * so rows just off screen are already built when the list scrolls to them.
 */
class PreCachingLayoutManager(context: Context? = null) : LinearLayoutManager(context) {

    /**
     * Index 0 is extra space before the visible area and 1 is space after it; a 1920 px tall
     * vertical list lays out 1920 px each way, and nothing before the first measure, when height
     * is still 0.
     */
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        val extra = if (orientation == VERTICAL) height else width
        extraLayoutSpace[0] = extra
        extraLayoutSpace[1] = extra
    }
}
