/*
 * Handles a cart response by taking one of three paths: send a checkout navigation event, clear
 * the cart and reload when the cart is not active, or reload scopes and categories. A response
 * whose data is null does nothing. A result that is not a ResponseModel throws ClassCastException.
 */
package app.ralbeZa

import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import com.elmerio.models.CartStatus
import com.elmerio.models.ResponseModel

class CartResponseHandler(
    val forceCheckout: Boolean,
    val source: String?,
    val viewModel: RalbeZaViewModel
) : (Any?) -> Unit {
    override
    fun invoke(result: Any?) {
        val data = (result as ResponseModel<*>).data
        val cartStatus = data as CartStatus?
        if (cartStatus != null) {
            val nextStep = cartStatus.nextStep
            val checkout = nextStep?.toPage == "checkout"
            // Checkout is chosen when the next step targets checkout and forceCheckout is set, or
            // whenever source is non-empty. A non-empty source leads to checkout even when
            // forceCheckout is false.
            val b: Boolean = (checkout && forceCheckout) || !(source == null || source.isEmpty())
            if (b) {
                // withGenerateNewCart is true only when checkout came through forceCheckout with a
                // null or empty source. A missing url is sent as an empty string.
                viewModel.sendEvent(
                    NavigateToCheckout(
                        url = cartStatus.nextStep?.url ?: "",
                        withGenerateNewCart = source == null || source.isEmpty()
                    )
                )
            } else if (cartStatus.active != true) {
                // Reached when active is false or null; the shared cart is cleared before loadData
                // is called.
                viewModel.cartIdShared.clearCart()
                viewModel.loadData()
            } else {
                viewModel.getScopes()
                viewModel.getCategories(false)
            }
        }
    }

}
