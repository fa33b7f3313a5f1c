/*
 * Subclasses supply the loading state, the last-page state and the page request; onScrolled checks
 * them on every scroll event.
 */
package app.ui.pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener of a linear list that asks for the next page once the last item is visible,
 * unless a page is loading or the last page was reached.
 */
abstract class LinearPaginationListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

    /**
     * Should make isLoading true before the next scroll event, or it gets called again.
     */
    abstract fun loadMoreItems()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Checked first so that further scroll events don't repeat a page request already in
        // flight.
        if (isLoading() || isLastPage()) return
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // For example, 5 visible items starting at position 15 of 20 gives 20 >= 20, so the next
        // page loads. When nothing is laid out the position is -1, which the second check rules
        // out.
        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
            loadMoreItems()
        }
    }
}
