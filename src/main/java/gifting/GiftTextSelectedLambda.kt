/*
 * Applies a picked gift message to the gifting fragment: stores it and shows it in both message
 * text views.
 */
package gifting

import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.elmerio.models.ProductDetails

internal class  GiftTextSelectedLambda(
    private val fragment: GiftingSystemSheetFragment,
    ): Function1<ProductDetails.GiftIText, Unit> {

    override fun  invoke(text: ProductDetails.GiftIText) {
        val value = text.text ?: ""
        // With no binding, nothing changes, not even giftMessageText; a null text becomes an empty
        // string.
        fragment.binding?.let {
            fragment.giftMessageText = value
            it.giftMessageLayout.selectedMessageText.text = value
            it.giftMessageLayout.messageText.text = value
        }
    }
}
