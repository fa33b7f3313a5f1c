/*
 * Turns a product id and its availability-notify details into an OpenNotifyMeSheet action and
 * sends it through the fragment with the second argument set to false.
 */
package app.product.details

import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.models.Product
import app.ralbeZa.OpenNotifyMeSheet

class ProductAvailabilityCallback(val fragment: ProductDetailsFragment) : Function2<Long, Product.AvailabilityNotify, Unit> {
    override fun invoke(t: Long, features: Product.AvailabilityNotify) {

        fragment.sendAction(
            OpenNotifyMeSheet(t, features), false)

    }
}
