/*
 * The same guards as the grid listener, reading a single last-visible position instead of one per
 * span.
 */
package categoryui

import adapters.ProductsAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment

/**
 * Pagination of the products category's one-column list: once the last product shows, and no page
 * is loading and more remain, moves to the next page and asks the list's adapter for it.
 */
class ProductsLinearScrollListener(
    private val manager: LinearLayoutManager,
    private val fragment: ProductsCategoryFragment,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val viewModel = fragment.viewModel
        if (viewModel.loading || !viewModel.pagination.hasMorePages) return
        // For example, with 10 items the page moves on only once position 9 is shown.
        if (manager.findLastVisibleItemPosition() < manager.itemCount - 1) return
        // The counter already holds the next page number when onLoadMore runs.
        viewModel.pagination.currentPage++
        (recyclerView.adapter as? ProductsAdapter)?.onLoadMore?.invoke()
    }
}
