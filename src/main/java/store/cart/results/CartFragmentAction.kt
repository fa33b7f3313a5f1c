/*
 * Runs one cart screen action chosen by kind, returning Unit for actions and the currency symbol
 * otherwise.
 */
package store.cart.results

import com.elmerio.features.store.cart.CartFragment
import screens.TargetScreen

class CartFragmentAction(private val fragment: CartFragment, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Kinds 1 and 3 both load the cart and kinds 2 and 4 both refresh it; any kind outside 0
        // to 4 returns the symbol.
        when (kind) {
            0 -> fragment.openScreen(TargetScreen, false)
            1 -> fragment.viewModel.loadCart()
            2 -> fragment.viewModel.refreshCart()
            3 -> fragment.viewModel.loadCart()
            4 -> fragment.viewModel.refreshCart()
            else -> return fragment.userCurrency.getCurrencySymbol()
        }
        return Unit
    }
}
