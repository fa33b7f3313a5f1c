package com.elmerio.features.store.categories

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import repository.DeepLinkRepository
import repository.ProductsRepository
import data.storage.CategoriesPrefs
import javax.inject.Inject

@HiltViewModel
class CategoriesViewModel @Inject constructor(
    private val storeRepository: DeepLinkRepository,
    private val productsRepository: ProductsRepository,
    val categoriesShared: CategoriesPrefs
) : BaseViewModel() {

    /**
     * Load Categories
     */
    fun loadCategories(loadMore: Boolean) {
        // The loadMore flag is passed straight to the repository. Successful results are delivered
        // to categoriesSuccess.
        launchFlow(
            storeRepository.fetchCategories(loadMore = loadMore),
            success = ::categoriesSuccess
        )
    }
}
