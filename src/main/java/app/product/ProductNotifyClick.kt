/*
 * A view click callback that sends the product id and notify value to ProductCellView's
 * argOnNotifyMeClick, if that is set.
 */
package app.product

import android.view.View
import com.elmerio.models.Product

class ProductNotifyClick(private val owner: ProductCellView, private val product: Product, private val notify: Product.AvailabilityNotify) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        owner.argOnNotifyMeClick?.invoke(product.id, notify)
    }
}
