/*
 * Handles a tap on a loyalty prize. An unavailable prize asks the parent to open a notify-me
 * sheet, and any other prize opens a points exchange sheet in the child fragment manager, whose
 * confirm action redeems that prize.
 */
package app.store.callbacks

import app.ralbeZa.OpenNotifyMeSheet
import androidx.core.os.bundleOf
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.ExchangePointsSheetFragment
import com.elmerio.models.LoyaltyProgram
import kotlin.Pair

class PrizeClickHandler(
    val fragment: LoyaltyProgramSheetFragment,
) : (LoyaltyProgram.PrizeItem) -> Unit {
    override fun invoke(prize: LoyaltyProgram.PrizeItem) {
        // Only an explicit false counts as unavailable; a null availability goes to the exchange
        // sheet like an available prize.
        if (prize.isProductAvailable != null && prize.isProductAvailable != true) {
            prize.features?.availabilityNotify?.let {
                // Nothing happens when the prize has no availabilityNotify feature; a missing
                // product id is sent as 0.
                fragment.passActionToParent(OpenNotifyMeSheet(prize.productID ?: 0L, 0L, it), false)
            }
        } else {
            val sheet = ExchangePointsSheetFragment()
            sheet.arguments = bundleOf(Pair("prize_item", prize))
            sheet.onConfirm = RedeemPrizeAction(fragment, prize)
            sheet.show(fragment.childFragmentManager, "ExchangePointsDialog")
        }
    }
}
