/*
 * Shows the size guide from the product details when they already hold one, and otherwise asks the
 * fragment's view model to load the details again by product id.
 */
package app.fragmentArgs

import app.product.details.SizeGuideState
import com.elmerio.features.store.productDetails.subControllers.MoreProductDetailsSheetFragment
import com.elmerio.models.ProductDetails

class SizeGuideLambda(
    private val details: ProductDetails,
    private val fragment: MoreProductDetailsSheetFragment
) : () -> Unit {
    override fun invoke() {
        // A null list and an empty list both count as missing, so an empty guide always triggers a
        // fetch.
        val needsFetch = details.sizeGuidesList.isNullOrEmpty()
        if (needsFetch) {
            fragment.viewModel.loadProductDetails(details.id)
        } else {
            fragment.handleAction(SizeGuideState(details.sizeGuidesList ?: ArrayList()))
        }
    }
}
