/*
 * Handles a tap on a loyalty prize. Guests are sent a WishListIds main action. A product marked
 * unavailable opens a notify-me sheet through the parent, but only when a notify config exists.
 * Otherwise an ExchangePointsSheetFragment opens with the prize, and its confirm step redeems the
 * prize through RedeemPrizeActionNew.
 */
package app.store.callbacks

import androidx.core.os.bundleOf
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragmentNew
import com.elmerio.features.store.loyaltyProgram.subControllers.ExchangePointsSheetFragment
import com.elmerio.models.LoyaltyProgram
import com.elmerio.features.mainActivity.actions.WishListIds
import app.ralbeZa.OpenNotifyMeSheet

class PrizeClickHandler2(
    private val fragment: LoyaltyProgramSheetFragmentNew
) : (LoyaltyProgram.PrizeItem) -> Unit {

    override fun invoke(prize: LoyaltyProgram.PrizeItem) {
        if (!fragment.userShared.isLoggedIn()) {
            fragment.passMainAction(WishListIds)
            return
        }
        // Only an explicit false counts as unavailable; null falls through to the redeem sheet.
        // When availabilityNotify is missing, the tap ends here with no sheet.
        if (prize.isProductAvailable != true && prize.isProductAvailable != null) {
            prize.features?.availabilityNotify?.let { config ->
                fragment.passActionToParent(OpenNotifyMeSheet(prize.productID ?: 0L, 0L, config), false)
            }
            return
        }

        // The prize is passed under the key "prize_item", and onConfirm is set before show, so the
        // handler is in place once the sheet is displayed.
        val sheet = ExchangePointsSheetFragment()
        sheet.arguments = bundleOf(
            "prize_item" to prize
        )
        sheet.onConfirm = RedeemPrizeActionNew(fragment, prize)
        sheet.show(fragment.childFragmentManager, "ExchangePointsDialog")
    }
}
