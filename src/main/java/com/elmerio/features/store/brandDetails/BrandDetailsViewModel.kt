/*
 * Fetches one page of a brand's products and reports it to the fragment as a BrandLoadedAction
 * that carries no brand object.
 */
package com.elmerio.features.store.brandDetails

import app.di.AppUtils
import branddetails.BrandLoadedAction
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repository.ProductsRepository

@HiltViewModel
class BrandDetailsViewModel @Inject constructor(
    private val productsRepository: ProductsRepository
) : BaseViewModel() {
    /**
     * Shared with the fragment: currentPage picks the page fetched here and tells the fragment
     * whether to replace the list or append to it.
     */
    var pagination = BaseModel.Pagination()
    var isLoading=false

    /** Whether a customer is signed in. */
    fun isLogin(): Boolean = AppUtils.isSignedIn()

    fun loadProducts(brandId: String) {
        val currentPage=pagination.currentPage
        launchFlow(
            apply = productsRepository.fetchBrandProducts(brandId, currentPage),
            onSuccess = { sendAction(BrandLoadedAction(brandId, null, it.data ?: arrayListOf(), it.pagination)) },
            onError = { isLoading = false }
        )
    }
}
