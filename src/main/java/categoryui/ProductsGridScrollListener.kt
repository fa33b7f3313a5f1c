/*
 * Runs on every scroll event. Only the view model's loading flag and hasMorePages stop another
 * increment while a request is pending.
 */
package categoryui

import adapters.ProductsAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment

/**
 * Pagination of the products category's staggered grid: once the last product shows in any span,
 * and no page is loading and more remain, moves to the next page and asks the grid's adapter for it.
 */
class ProductsGridScrollListener(
    private val manager: StaggeredGridLayoutManager,
    private val fragment: ProductsCategoryFragment,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val viewModel = fragment.viewModel
        if (viewModel.loading || !viewModel.pagination.hasMorePages) return
        // Returns one position per span, and the largest is the furthest item shown. With no
        // positions maxOrNull is null and the check stops.
        val lastVisible = manager.findLastVisibleItemPositions(null).maxOrNull() ?: return
        // For example, with 20 items and spans showing 17 and 19, the maximum is 19, which equals
        // 20 - 1, so the next page is requested.
        if (lastVisible < manager.itemCount - 1) return
        // Raised before onLoadMore runs, so the callback sees the counter already at the next
        // page.
        viewModel.pagination.currentPage++
        (recyclerView.adapter as? ProductsAdapter)?.onLoadMore?.invoke()
    }
}
