/*
 * Receives a category page of search results, stores its pagination on the view model, then
 * dispatches the products as a search success.
 */
package app.products.search

import com.elmerio.features.menuTheme.search.MenuSearchViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.ProductsCategory

class SearchCategoryHandler(val viewModel: MenuSearchViewModel) : Function1<ProductsCategory, Unit> {
    override fun invoke(categories: ProductsCategory) {
        // Missing pagination or data become a default pagination and an empty list, so null never
        // reaches the view model.
        val pagination = categories.pagination ?: BaseModel.Pagination()
        viewModel.pagination = pagination
        viewModel.dispatchDelegate(GetSearchProductSuccess(categories.data ?: arrayListOf()))
    }
}
