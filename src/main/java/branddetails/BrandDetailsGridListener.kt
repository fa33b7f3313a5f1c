/*
 * Every answer comes from the fragment's view model, and the request uses the fragment's brand, so
 * both must be set before the grid can scroll.
 */
package branddetails

import androidx.recyclerview.widget.GridLayoutManager
import app.ui.pagination.LinearPaginationListener
import com.elmerio.features.store.brandDetails.BrandDetailsFragment

/**
 * Scroll listener of the brand's product grid: once the last item shows, it asks the view model
 * for the next page of the brand's products, unless a page is loading or the last page was reached.
 */
class BrandDetailsGridListener(
    private val fragment: BrandDetailsFragment,
    layoutManager: GridLayoutManager?
) : LinearPaginationListener(layoutManager!!) {

    override fun isLastPage(): Boolean = !fragment.viewModel.pagination.hasMorePages

    override fun isLoading(): Boolean = fragment.viewModel.isLoading

    override fun loadMoreItems() {
        // The page counter moves before the request is made, so a load started from page 1 runs
        // with the counter already at 2.
        fragment.viewModel.pagination.currentPage++
        fragment.viewModel.loadProducts(fragment.brand.id.toString())
    }
}
