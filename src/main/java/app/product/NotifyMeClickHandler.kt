/*
 * A view click callback that sends the fixed product's id and its AvailabilityNotify value to
 * ProductCell's argOnNotifyMeClick, when that is set.
 */
package app.product

import android.view.View
import com.elmerio.models.Product

class NotifyMeClickHandler(
        private val owner: ProductCell,
        private val product: Product,
        private val notify: Product.AvailabilityNotify
) : (View) -> Unit {
    override fun invoke(p1: View) {
        owner.argOnNotifyMeClick?.invoke(product.id, notify)
    }
}
