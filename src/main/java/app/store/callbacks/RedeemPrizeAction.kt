/*
 * Confirm action for the exchange sheet opened by PrizeClickHandler: asks the loyalty sheet's view
 * model to redeem the prize by the id captured when the sheet was opened.
 */
package app.store.callbacks

import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragment
import com.elmerio.models.LoyaltyProgram

class RedeemPrizeAction(
    val fragment: LoyaltyProgramSheetFragment,
    val prizeItem: LoyaltyProgram.PrizeItem,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.redeemPrize(prizeItem.id)
    }
}
