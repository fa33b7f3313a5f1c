/*
 * Loads one page of products for the fragment, choosing the repository query from which filter is
 * set. It also holds the pagination and in-flight flag that the fragment checks before paging. The
 * fragment resets pagination before a fresh load, and each result goes to
 * ProductsCategoryDataHandler.
 */
package com.elmerio.features.store.productsCategory

import categoryui.ProductsCategoryDataHandler
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import repository.ProductsRepository

class ProductsCategoryViewModel(
    private val productsRepository: ProductsRepository
) : BaseViewModel() {

    /**
     * Every query requests this object's currentPage. The fragment replaces it with a new
     * Pagination to start over.
     */
    var pagination = BaseModel.Pagination()
    /**
     * launch's onLoading callback sets this flag, and the fragment's onLoadMore fetches nothing
     * while it is true.
     */
    var loading = false

    fun fetchProducts(
        showAllType: String?,
        itemId: String?,
        tagId: Long?,
        searchKeyword: String?,
        sortKey: String?,
        tagIdText: String?
    ) {
        val isLatestProducts = showAllType == "latest_products"
        launch(
            flow = productsRepository.let { repo ->
                when {
                    // The branches are checked in order and the first match wins: both showAllType
                    // lists come first, then itemId, then search, then tagIdText before tagId. For
                    // example, itemId "offers" with searchKeyword "shoes" falls through to the
                    // search branch.
                    isLatestProducts -> repo.getLatestProducts(sortKey, pagination.currentPage)
                    showAllType == "most_sales" -> repo.getMostSold(sortKey, pagination.currentPage)

                    // check if we have item id, and not offers
                    itemId != null && itemId != "offers" -> repo.getStoreProductsByCategories(
                        pagination.currentPage,
                        itemId,
                        sortKey
                    )

                    // check if search keyword not null
                    searchKeyword != null -> repo.getStoreProductsBySearch(
                        searchKeyword,
                        sortKey, pagination.currentPage
                    )

                    // check tag id text
                    tagIdText != null -> repo.getStoreProductsBySearch(
                        tagIdText,
                        sortKey, pagination.currentPage
                    )

                    // check if tag id not null
                    tagId != null -> repo.getStoreProductsByCategories(
                        pagination.currentPage,
                        tagId.toString(),
                        sortKey
                    )

                    else -> repo.getAllProducts(sortKey, pagination.currentPage)
                }
            },
            onSuccess = ProductsCategoryDataHandler(this),
            onLoading = { loading = it }
        )
    }

}
