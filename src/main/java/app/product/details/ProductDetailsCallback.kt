/*
 * Bridges a request's response to the screen. The callback unwraps data and dispatches it through
 * the view model's delegate channel as ProductDetailsFetched.
 */
package app.product.details

import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.models.ProductDetails
import com.elmerio.models.ResponseModel
import detailActions.ProductDetailsFetched

/**
 * Result handler of ProductDetailsViewModel.loadProductDetails: sends the loaded details to the
 * screen as ProductDetailsFetched; an answer without details sends nothing.
 */
class ProductDetailsCallback(private val viewModel: ProductDetailsViewModel) : (ResponseModel<ProductDetails>) -> Unit {

    override fun invoke(response: ResponseModel<ProductDetails>) {
        // When data is null nothing is dispatched, so the screen keeps whatever it was already
        // showing.
        response.data?.let { viewModel.dispatchDelegate(ProductDetailsFetched(it)) }
    }
}
