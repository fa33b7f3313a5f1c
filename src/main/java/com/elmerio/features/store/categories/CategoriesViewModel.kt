package com.elmerio.features.store.categories

import app.categories.actions.GetCustomCategoriesSuccess
import app.categories.actions.GetDefaultCategoriesSuccess
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.ResponseListModel
import com.elmerio.models.StoreCategory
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
    fun loadCategories(loadMore: Boolean = false) {
        // The loadMore flag is passed straight to the repository. Successful results are delivered
        // to categoriesSuccess.
        launchFlow(
            storeRepository.fetchCategories(loadMore = loadMore),
            onSuccess = ::categoriesSuccess
        )
    }

    /**
     * Loads the categories screen of the custom design; the screen gets it as
     * GetCustomCategoriesSuccess (an empty model when the answer has none).
     */
    fun loadCustomCategories() {
        launchFlow(
            storeRepository.fetchCustomCategories(),
            onSuccess = { sendAction(GetCustomCategoriesSuccess(it.data ?: CustomCategoriesModel())) }
        )
    }

    /**
     * Keeps the loaded categories and sends them to the screen; a missing list counts as empty.
     */
    private fun categoriesSuccess(response: ResponseListModel<StoreCategory>) {
        val categories = response.data ?: arrayListOf()
        categoriesShared.saveCategories(categories)
        sendAction(GetDefaultCategoriesSuccess(categories))
    }
}
