/*
 * Receives a request's response and turns it into an AlertSuccess, which is dispatched through the
 * view model.
 */
package app.product.details

import app.network.AlertSuccess
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.ResponseModel

/**
 * Result handler of ProductDetailsViewModel's product requests ([kind] 7: the notify-me request):
 * shows the store's message as a success alert.
 */
class ProductActionCallback(
    private val viewModel: ProductDetailsViewModel,
    private val kind: Int,
) : (ResponseModel<BaseModel>) -> Unit {

    override fun invoke(response: ResponseModel<BaseModel>) {
        // The message inside data comes first. If data or its message is null, the outer response
        // message is used instead, and that one may be null as well.
        viewModel.dispatchAction(AlertSuccess(response.data?.message ?: response.message))
    }
}
