/*
 * Shows the product's size guides when it already holds some; when its list is null or empty, it
 * asks the view model to load them by product id instead.
 */
package app.product.details

import com.elmerio.features.store.productDetails.ProductDetailsFragment

class SizeGuidesCallback (val fragment: ProductDetailsFragment) : Function0<Unit> {
    override fun invoke() {
        val t=fragment.product.sizeGuidesList
        if (t.isNullOrEmpty()) {
            fragment.viewModel.sizeGuidesList(fragment.product.id)
        } else {
            fragment.showSizeGuides(SizeGuideState(fragment.product.sizeGuidesList ?: arrayListOf()))

        }
    }
}
