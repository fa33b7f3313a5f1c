/*
 * Handles offer-sheet callbacks of two kinds chosen by the constructor's kind. Kind 0 adds the
 * product to the cart, and any other kind sends an add-or-delete-favorites action carrying the
 * Boolean argument. Both casts turn the id into a Long, pass the action to the parent and then
 * dismiss the sheet.
 */
package app.ui.callbacks

import app.ralbeZa.AddBookingProductToCart
import app.ralbeZa.OnAddOrDeleteFavorites
import app.ralbeZa.PostQuickAddToCart
import com.elmerio.features.store.cart.subControllers.SpecialOfferSheetFragment

class OfferSelectionLambda(private val fragment: SpecialOfferSheetFragment, private val kind:Int) : (Any, Any?) -> Unit  {

    override fun invoke(productId: Any, argument: Any?) {

        when(kind){
            0->{
                (fragment).apply {
                    // Only the exact string "booking" picks the booking-cart action; null or any
                    // other text falls through to quick add.
                    if((argument as String?) == "booking") {
                        passActionToParent(AddBookingProductToCart((productId as Number).toLong()), false)
                    }else {
                        passActionToParent(PostQuickAddToCart((productId as Number).toLong(), false), false)
                    }
                    dismissSheet()
                }
            }
            else->{
                (fragment).apply {
                    // The argument must be a non-null Boolean here; a null or any other type
                    // throws on the cast.
                    passActionToParent(OnAddOrDeleteFavorites((productId as Number).toLong(), argument as Boolean), false)
                    dismissSheet()
                }
            }
        }
    }

}
