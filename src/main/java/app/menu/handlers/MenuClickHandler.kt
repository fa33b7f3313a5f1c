/*
 * Serves as one callback type for several menu events, with the constructor mode choosing how
 * param is read. Mode 0 takes a Boolean for whether the store is open. Modes 1 and 2 take a View
 * and navigate, and any other mode takes a SharedMenuViewModel and caches its products.
 */
package app.menu.handlers

import android.view.View
import app.databinding.MenuBinding as MenuFragmentBinding
import utils.LayoutUtils
import com.badrsystems.lahmetak.R
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.features.menuTheme.menu.MenuViewModel
import com.elmerio.models.ProductDetails
import com.elmerio.models.SharedMenuViewModel

/**
 * Handles the menu fragment's callbacks; [mode] selects which one.
 */
class MenuClickHandler(
    private val fragment: MenuFragment,
    private val mode: Int
):(Any?)-> Unit {

    /**
     * Each branch casts param without checking, so a value of the wrong type for the mode throws
     * ClassCastException.
     */
    override fun invoke(param: Any?) {
        when (mode) {
            0 -> {
                // When the store is open the cart is fetched. When it is closed, the cart empties
                // right away without a network call.
                val isStoreOpen = param as Boolean
                // reload the cart, or clear it and hide the cart total
                if (isStoreOpen) (fragment.viewModel as MenuViewModel).loadCart()
                else {
                    fragment.sharedViewModel.stateEvents.value = ArrayList<ProductDetails>() // Clear Cart
                    fragment.isCartVisible = false
                    (fragment.binding as MenuFragmentBinding?)?.motionLayout?.run {
                        LayoutUtils.hideView(this, R.id.hide_view_cart_total)
                    }
                }
            }
            // Modes 1 and 2 share handleClick, which checks mode again to pick where to go.
            1 ->handleClick(param as View)
            2 ->handleClick(param as View)
            else ->{
                (param as SharedMenuViewModel)
                    .run {fragment.pageFragments[menuId] = products}
            }
        }
    }

    /**
     * The view argument is not read. Mode 1 goes to branches inside nav_host_restaurant, and every
     * other mode opens the cart.
     */
    private fun handleClick(view: View) {
        when (mode) {
            1 -> fragment.navigateTo(
                actionId = R.id.action_hostMenuFragment_to_hostBranchesFragment_without_pop_back_stack,
                navHostId = R.id.nav_host_restaurant
            )

            else -> {
                // Call cart fragment
                fragment.navigateTo(
                    actionId = R.id.action_menuFragment_to_cartFragment,
                )
            }
        }
    }

}
