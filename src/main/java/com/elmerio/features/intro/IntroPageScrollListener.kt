/*
 * Keeps the intro's Skip and End buttons in step with the page the user has fully scrolled to.
 */
package com.elmerio.features.intro

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener of the intro pager: on the last intro image it shows the End button in place of
 * Skip, and on any other image it shows Skip.
 */
class IntroPageScrollListener(private val fragment: IntroFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A missing image list counts as zero, which returns before the modulo below can divide by
        // zero.
        val count = fragment.appData.introImages?.size ?: 0
        // Uses the last fully visible item, so NO_POSITION during a half-way swipe leaves the
        // buttons unchanged.
        val position = (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
        if (count == 0 || position == RecyclerView.NO_POSITION) return
        // The pager loops through the images, so position 5 of 3 images is the third image.
        val onLastImage = position % count == count - 1
        // Nothing changes once the fragment's binding is null.
        fragment.binding?.apply {
            btnEnd.visibility = if (onLastImage) View.VISIBLE else View.GONE
            btnSkip.visibility = if (onLastImage) View.GONE else View.VISIBLE
        }
    }
}
