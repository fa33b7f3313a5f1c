/*
 * Dispatches OrderDetailsFragment events by type. Type 0 requests the storage permissions. Type 1
 * passes the view model's first order item to handleOrderAction. Any other type first stores its
 * String argument as the fragment title, then requests the same permissions.
 */
package order

import android.view.View
import collections.CollectionUtils
import com.elmerio.features.store.orderDetails.OrderDetailsFragment

class OrderDetailsCallback(val fragment: OrderDetailsFragment, val type: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                (it as ArrayList<*>)
                fragment.permissionLauncher.launch(fragment.storagePermissions)
            }
            1 -> {
                (it as View)
                fragment.handleOrderAction(CollectionUtils.first(fragment.viewModel.orderItems) as OrderActionItem)
            }
            else -> {
                (it as String)
                fragment.title = it
                val permissions = fragment.storagePermissions
                fragment.permissionLauncher.launch(permissions)
            }
        }
    }
}
