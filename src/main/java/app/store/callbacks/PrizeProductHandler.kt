/*
 * Opens the prize's product details from the loyalty sheet, using 0 when the prize has no product
 * id, and then dismisses the sheet.
 */
package app.store.callbacks

import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragment
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.Product

class PrizeProductHandler(
    val fragment: LoyaltyProgramSheetFragment,
) : (LoyaltyProgram.PrizeItem) -> Unit {
    override fun invoke(prize: LoyaltyProgram.PrizeItem) {
        fragment.openProductDetails(
            Product(prize.productID ?: 0L),
        )
        fragment.dismiss()
    }
}
