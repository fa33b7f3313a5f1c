/*
 * Loads one page of products for a store category and returns each loaded page to the fragment as
 * a ProductsCategoryLoaded action, which the fragment renders. A failure only clears isLoading.
 */
package com.elmerio.features.menuTheme.productsListRestaurant

import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.StoreCategory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import productlist.ProductsCategoryLoaded
import repository.ProductsRepository

@HiltViewModel
class ProductsListRestaurantViewModel
@Inject constructor(
    private val productsRepository: ProductsRepository,
) : BaseViewModel() {

    var isLoading = false
    var pagination = BaseModel.Pagination()

    fun fetchProducts(category: StoreCategory, paging: BaseModel.Pagination) {
          // The category id "offers" selects the offers query. Any other category is queried by
          // its numeric id, with an empty third argument.
          val flow = if (category.id == "offers")
                productsRepository.getOffersByCategory(paging.currentPage)
            else
                productsRepository.getProductsByCategory(paging.currentPage, category.numId.toString(), "")

        launchFlow(flow, {
            sendAction(ProductsCategoryLoaded(it, false))
        }, onError = {
            isLoading = false
        })
    }
}
