/*
 * Runs product searches for the current page and sends the results to the search screen as
 * SearchProductsSuccess actions.
 */
package com.elmerio.features.menuTheme.search

import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.products.search.SearchProductsSuccess
import repository.ProductsRepository

@HiltViewModel
class MenuSearchViewModel
@Inject constructor(val productsRepository: ProductsRepository) : BaseViewModel() {
    var isLoading = false
    /** Set by the search list's pagination listener while it asks for the next page. */
    @JvmField
    var loadingMore = false
    // The fragment resets currentPage to 1 before each new search; the page is read when the
    // request is built.
    var pagination = BaseModel.Pagination()

    fun search(text: String) {
        launchFlow(
            productsRepository.searchProducts(
                query = text,
                page = pagination.currentPage), {
                // Null data becomes an empty list, so the fragment always receives a list.
                sendAction(SearchProductsSuccess(it.data ?: arrayListOf()))
            })

    }

}
