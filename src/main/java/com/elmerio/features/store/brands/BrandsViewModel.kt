/*
 * Brands search logic: search marks loading, asks the products repository for the current page of
 * matching brands, and hands the result to the screen.
 */
package com.elmerio.features.store.brands

import brandlist.BrandsList
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import dagger.hilt.android.lifecycle.HiltViewModel
import repository.ProductsRepository
import javax.inject.Inject

/**
 * View model of the brands screen; SwitchingProvider builds it with the products repository.
 */
@HiltViewModel
class BrandsViewModel @Inject constructor(
    val productsRepository: ProductsRepository,
) : BaseViewModel() {
    /** The page that [search] asks for; the screen resets it to 1 for a new keyword. */
    var pagination = BaseModel.Pagination()
    /**
     * True from the start of search until its request succeeds or fails.
     */
    var isLoading = false

    /** Loads a page of brands matching [keyword]; the screen gets them as [BrandsList]. */
    fun search(keyword: String) {
        // A reply with null data still reaches the screen, as an empty list.
        isLoading = true
        launchFlow(
            apply = productsRepository.searchBrands(keyword, pagination.currentPage),
            onSuccess = {
                isLoading = false
                sendAction(BrandsList(it.data ?: arrayListOf()))
            },
            onError = { isLoading = false }
        )
    }
}
