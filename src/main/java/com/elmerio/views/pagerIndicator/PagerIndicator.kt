/*
 * Shows which page of a horizontally paging RecyclerView is in view, either as a row of indicator
 * items fed to an OptionsAdapter or as a "current / total" counter text, chosen by
 * AppStyles.indicator. updateIndicator is the single entry point: it builds the indicator, then
 * hooks a scroll listener on the pager that turns accumulated horizontal scroll into a page index
 * and pushes it into currentPosition, the adapter selection and the counter. With autoScroll it
 * also posts a repeating Runnable on a main-thread Handler that moves the pager one page forward
 * every AUTO_SCROLL_DELAY milliseconds. The window attach and detach callbacks pause and resume
 * that Runnable.
 */
package com.elmerio.views.pagerIndicator

import ok.OptionsAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.badrsystems.lahmetak.R
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.ComponentsStyle
import app.di.AppStyles
import app.databinding.ViewPagerIndicatorBinding
import decorations.SpacingItemDecoration
import extensions.dp
import extensions.dpFloat
import utils.ShapeFactory

/**
 * Page indicator for a RecyclerView pager: a row of indicator items,
 * or a counter text when the numeric indicator style is set.
 */
class PagerIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_POSITION = 0
        /**
         * Milliseconds between automatic page moves, used for the first post, every repost and the
         * restart after the view is reattached.
         */
        private const val AUTO_SCROLL_DELAY: Long = 5000
    }

    private val adapter = OptionsAdapter(1)
    lateinit var appData: AppData
    /**
     * Index of the page in view, written by the scroll listener and read by the auto-scroll
     * Runnable to pick the next page and by the numeric counter.
     */
    private var currentPosition = DEFAULT_POSITION

    private var autoScrollEnabled = false

    private val autoScrollHandler = Handler(Looper.getMainLooper())
    /**
     * The repeating auto-scroll task, or null when auto-scroll is off, in which case the attach
     * and detach handlers do nothing.
     */
    private var autoScrollRunnable: Runnable? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Pager the current scrollListener was added to, kept so the next updateIndicator call removes
     * the listener from that same view.
     */
    private var pagerView: RecyclerView? = null

    var binding: ViewPagerIndicatorBinding? = null

    init {
        // Set up binding
        binding = ViewPagerIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.apply {
            rvIndicator.adapter = adapter
            rvIndicator.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val spacing = 4f.dp
            rvIndicator.addItemDecoration(
                SpacingItemDecoration(
                    verticalSpacing = spacing, horizontalSpacing = spacing
                )
            )

            setPadding(
                8f.dp, spacing, 8f.dp, spacing,
            )

        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing before reposting keeps a single queued copy of the task, and the timer restarts
        // from a full delay.
        autoScrollRunnable?.let {
            autoScrollHandler.removeCallbacks(it)
            autoScrollHandler.postDelayed(it, AUTO_SCROLL_DELAY)
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the repeating task while the view is off screen; onAttachedToWindow posts it
        // again.
        autoScrollRunnable?.let { autoScrollHandler.removeCallbacks(it) }
        super.onDetachedFromWindow()
    }

    /**
     * updateIndicator
     * if the indicator list is empty then this layout will draw indicators
     */
    fun updateIndicator(view: RecyclerView?, count: Int, autoScroll: Boolean = false) {

        // Runs only while the adapter list is empty. The dots branch fills the list, so later
        // calls return without change, while the numeric branch leaves it empty and therefore
        // rebuilds on every call.
        if (adapter.getItemList().isEmpty()){

            binding?.apply {
                when (AppStyles.indicator) {

                    ComponentsStyle.IndicatorType.Numeric -> {
                        rvIndicator.visibility = View.GONE
                        tvCountIndicator.visibility = View.VISIBLE
                        val borderColor = ContextCompat.getColor(context, R.color.transparent_light_border)
                        tvCountIndicator.background = ShapeFactory.createDrawable(0, 0, -1, 180f.dpFloat).apply {
                            if (borderColor != 0) {
                                setColor(ColorStateList.valueOf(borderColor))
                            }
                        }
                        // The counter starts from the stored position, e.g. currentPosition 0 with
                        // count 4 shows "1 / 4".
                        tvCountIndicator.text = "${currentPosition + 1} / $count"
                    }
                    else -> {
                        rvIndicator.visibility = View.VISIBLE
                        tvCountIndicator.visibility = View.GONE
                        adapter.getItemList().apply {
                            clear()
                            for (i in 0 until count) {
                                add(i)
                            }
                        }
                        adapter.notifyDataSetChanged()
                        // With zero or one page the row is hidden and the method returns before
                        // any auto-scroll or scroll listener is set up.
                        if (count <= 1) {
                            rvIndicator.visibility = View.GONE
                            return
                        }

                    }

                }

                // Drops the task and listener of any earlier call so timers and listeners don't
                // pile up over repeated calls.
                autoScrollRunnable?.let { autoScrollHandler.removeCallbacks(it) }
                autoScrollRunnable = null
                scrollListener?.let { pagerView?.removeOnScrollListener(it) }
                scrollListener = null
                pagerView = view

                // Slide the pager to the next page on a fixed delay
                if (autoScroll){
                    // Keep the parent from taking over touches on the pager
                    view?.setOnTouchListener { _, _ ->
                        parent?.requestDisallowInterceptTouchEvent(true)
                        // Returning false leaves the touch unconsumed, so the pager still scrolls
                        // normally.
                        false
                    }

                    val delay: Long = AUTO_SCROLL_DELAY // Delay in milliseconds
                    val handler = autoScrollHandler
                    val runnable = object : Runnable {
                        override fun run() {
                            // Wraps around after the last page: with count 3, position 2 goes to
                            // 0, otherwise to position + 1.
                            val nextPosition =
                                if (currentPosition < count - 1) {
                                    currentPosition + 1
                                } else {
                                    0
                                }
                            view?.smoothScrollToPosition(nextPosition)
                            // Reposts itself, so the task repeats until it is removed.
                            handler.postDelayed(this, delay)
                        }
                    }
                    autoScrollRunnable = runnable
                    handler.postDelayed(runnable, delay)
                }

                val listener = object : RecyclerView.OnScrollListener() {
                    // Running sum of horizontal scroll in pixels since this listener was added;
                    // the page index is derived from it, not from the layout manager.
                    private var scrolledX = 0

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        scrolledX += dx
                        val lastIndex = count - 1

                        val itemWidth: Int = recyclerView.width
                        // A zero width means the pager hasn't been laid out yet, and the division
                        // below would fail.
                        if (itemWidth <= 0) return

                        // Each page is taken to be as wide as the pager, so integer division gives
                        // the page: width 1080 and scrolledX 2200 give index 2.
                        val currentItemIndex = scrolledX / itemWidth
                        updateIndicatorPosition(currentItemIndex)

                        val recyclerViewWidth = recyclerView.width
                        val contentWidth = recyclerView.adapter?.itemCount?.times(itemWidth) ?: 0
                        // Check if the recyclerView has reached the end
                        if (scrolledX == contentWidth - recyclerViewWidth) {
                            updateIndicatorPosition(lastIndex)
                        }
                        // Check if the recyclerView has reached the start
                        if (scrolledX <= 0) {
                            updateIndicatorPosition(0)
                        }
                    }

                    // Keeps the stored position, the item selection and the counter text in step;
                    // both views are updated whichever one is visible.
                    private fun updateIndicatorPosition(position: Int) {
                        currentPosition = position
                        adapter.setSelectedPosition(position, rvIndicator)
                        tvCountIndicator.text = "${position + 1} / $count"
                    }

                }
                scrollListener = listener
                view?.addOnScrollListener(listener)

            }

        }
    }
}
