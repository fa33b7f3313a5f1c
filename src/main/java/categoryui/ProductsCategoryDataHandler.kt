/*
 * Stores the page state before dispatching, so anything reacting to ProductsLoadedAction already
 * sees the new pagination.
 */
package categoryui

import com.elmerio.features.store.productsCategory.ProductsCategoryViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.ProductsCategory

/**
 * Result handler of ProductsCategoryViewModel.fetchProducts: keeps the page state the server
 * returned and sends the page to the screen as ProductsLoadedAction.
 */
class ProductsCategoryDataHandler(private val viewModel: ProductsCategoryViewModel) : (ProductsCategory) -> Unit {

    override fun invoke(productsCategory: ProductsCategory) {
        // A missing pagination becomes a default one, so the screen always reads a page number.
        viewModel.pagination = productsCategory.pagination ?: BaseModel.Pagination()
        // The whole ProductsCategory goes out, products and sort options together.
        viewModel.dispatchDelegate(ProductsLoadedAction(productsCategory))
    }
}
