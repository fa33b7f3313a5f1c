/*
 * Callback that turns a CartStatus response into host menu view model actions: a checkout next
 * step delegates NavigateToCheckout, otherwise an inactive cart is cleared and ClearCartAction is
 * dispatched.
 */
package app.hostmenu.actions

import com.elmerio.features.menuTheme.hostMenu.HostMenuViewModel
import com.elmerio.models.CartStatus
import com.elmerio.models.ResponseModel
import hostmenu.ClearCartAction as CartInactive

internal class CartStatusHandler(
    private val viewModel: HostMenuViewModel,
) : Function1<ResponseModel<CartStatus?>, Unit> {

    override fun invoke(response: ResponseModel<CartStatus?>) {
        // Null data returns early with no dispatch.
        val status = response.data ?: return
        val nextStep = status.nextStep
        when {
            nextStep?.toPage == "checkout" ->
                viewModel.dispatchDelegate(
                    NavigateToCheckout(url = nextStep.url.orEmpty(), withGenerateNewCart = true)
                )
            // Checked only when there is no checkout step; a null active counts as inactive.
            status.active != true -> {
                viewModel.cartIdShared.clearCart()
                viewModel.dispatchEvent(CartInactive)
            }
        }
    }
}
