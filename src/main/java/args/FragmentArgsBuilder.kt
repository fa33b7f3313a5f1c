/*
 * Builds bundles for the payment sheet and the more-details sheet, using the string keys those
 * screens read.
 */
package args

import android.os.Bundle
import com.elmerio.models.CartModel
import com.elmerio.models.ProductDetails

/**
 * Arguments of PaymentSheetFragment, under the keys it reads: the checkout url, whether a new cart
 * is generated after payment, and the cart being paid.
 */
object FragmentArgsBuilder {
    fun build(url: String, withGenerateNewCart: Boolean, cart: CartModel): Bundle = Bundle().apply {
        // Plain string keys shared with the receiving sheet; renaming one on either side leaves
        // that value unread.
        putString("payment_url", url)
        putBoolean("with_generate_new_cart", withGenerateNewCart)
        putParcelable("cart_model", cart)
    }

    /**
     * Arguments of MoreProductDetailsSheetFragment: the product, and whether the sheet uses the
     * new layout.
     */
    fun moreDetailsArgs(details: ProductDetails, newLayout: Boolean): Bundle = Bundle().apply {
        putParcelable("main_product", details)
        putBoolean("more_sheet_layout", newLayout)
    }
}
