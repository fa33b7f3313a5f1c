/*
 * Casts the product id and availability setting, sends the parent an action to open the notify-me
 * sheet, then dismisses this offer sheet.
 */
package app.ui.callbacks

import app.ralbeZa.OpenNotifyMeSheet
import com.elmerio.features.store.cart.subControllers.SpecialOfferSheetFragment
import com.elmerio.models.Product

class AvailabilityNotifyLambda(private val fragment: SpecialOfferSheetFragment) : (Any, Any) -> Unit {

    override fun invoke(productId:Any, notifyMe:Any) {
        (fragment).apply {
            passActionToParent(OpenNotifyMeSheet((productId as Number).toLong(), (notifyMe as Product.AvailabilityNotify)), false)
            dismissSheet()
        }
    }
}
