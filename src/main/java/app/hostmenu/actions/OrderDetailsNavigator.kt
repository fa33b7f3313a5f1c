/*
 * Callback that takes an order id and navigates the host menu fragment through the global order
 * details action, with a bundle built by OrderDetailsFragment.createBundle from the id and the
 * orders page word under the details key.
 */
package app.hostmenu.actions

import com.badrsystems.lahmetak.R
import com.elmerio.features.menuTheme.hostMenu.HostMenuFragment
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import com.elmerio.features.store.orderDetails.createBundle

/** Opens the order details screen of the given order id. */
internal class OrderDetailsNavigator(private val fragment: HostMenuFragment) : Function1<Long, Unit> {
    override fun invoke(orderId: Long) {
        val orderWords = fragment.languageWords.pages.orders
        fragment.navigate(
            R.id.action_global_orderDetails,
            OrderDetailsFragment.createBundle(orderId, orderWords["details"]),
            R.id.host_menu_fragment,
        )
    }
}
