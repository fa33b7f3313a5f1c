/*
 * When invoked with the clicked view, passes the product's id (0 when it is null) and the
 * availability notify value to the holder's onValueChanged callback.
 */
package app.options

import android.view.View
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import kotlin.jvm.internal.Lambda

class AvailabilityNotifyHandler(
    private val owner: ProductOptionsViewHolder,
    private val details: ProductDetails,
    private val notify: Product.AvailabilityNotify
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        (arg as View)
        owner.onValueChanged?.invoke(details.productId ?: 0L, notify)
    }
}
