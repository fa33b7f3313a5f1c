/*
 * Opens the details of a prize's product, then closes the loyalty sheet. The Product is built from
 * the id alone, and a missing productID becomes 0L.
 */
package app.store.callbacks

import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragmentNew
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.Product

class PrizeProductOpener(
    private val fragment: LoyaltyProgramSheetFragmentNew
) : (LoyaltyProgram.PrizeItem) -> Unit {

    override fun invoke(prize: LoyaltyProgram.PrizeItem) {
        val productId = prize.productID ?: 0L
        val product = Product(productId)
        fragment.openProductDetails(product)
        fragment.dismiss()
    }
}
