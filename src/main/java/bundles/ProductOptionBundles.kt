/*
 * Names the two argument keys of the product options sheet and packs the product and the origin
 * flag under them. bundleOf throws IllegalArgumentException unless ProductDetails is a type a
 * Bundle can hold, such as Parcelable.
 */
package bundles

import android.os.Bundle
import androidx.core.os.bundleOf
import com.elmerio.models.ProductDetails

/** Arguments of the product options sheet. */
object ProductOptionBundles {

    const val ARG_PRODUCT_DETAILS = "arg_product_details"
    const val ARG_IS_FROM_PRODUCT_DETAILS = "arg_is_from_product_details"

    /** The sheet's arguments: the [product] whose options are chosen, and whether it is opened from its details page. */
    fun build(product: ProductDetails, isFromProductDetails: Boolean): Bundle = bundleOf(
        ARG_PRODUCT_DETAILS to product,
        ARG_IS_FROM_PRODUCT_DETAILS to isFromProductDetails,
    )
}
