/*
 * Navigates from the cart to order details for a given order id, picking the navigation host from
 * the theme setting.
 */
package store.cart.results

import app.di.AppUtils
import com.badrsystems.lahmetak.R
import com.elmerio.features.store.cart.CartFragment
import navigation.OrderDetailsArgs

class CartOrderDetailsNavigation(private val fragment: CartFragment) : Function1<Long, Unit> {
    override fun invoke(orderId: Long) {
        // The args pair the order id with the details title from the language words; with the menu
        // theme on, the menu host fragment is used, otherwise the store host.
        fragment.navigate(
            R.id.action_global_orderDetails,
            OrderDetailsArgs.create(orderId, fragment.languageWords.pages.orders["details"]),
            if (AppUtils.isMenuThemeEnabled()) R.id.host_menu_fragment else R.id.nav_host_store
        )
    }
}
