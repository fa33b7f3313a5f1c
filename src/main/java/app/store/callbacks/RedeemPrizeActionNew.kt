/*
 * Does the same redeem call as RedeemPrizeAction, but bound to the new loyalty sheet and its view
 * model, sending the captured prize's id.
 */
package app.store.callbacks

import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragmentNew
import com.elmerio.models.LoyaltyProgram

class RedeemPrizeActionNew(
    val fragment: LoyaltyProgramSheetFragmentNew,
    val prizeItem: LoyaltyProgram.PrizeItem,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.redeemPrize(prizeItem.id)
    }
}
