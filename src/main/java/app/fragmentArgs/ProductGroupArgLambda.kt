/*
 * Reads one of two arguments from the product group sheet by mode: 0 gives the is_from_cart flag,
 * and any other mode gives the consisted_products list.
 */
package app.fragmentArgs

import android.os.Build
import android.os.Parcelable
import com.elmerio.features.store.productDetails.subControllers.ProductGroupSheetFragment
import parcels.BundleParcels

class ProductGroupArgLambda(
    private val fragment: ProductGroupSheetFragment,
    private val mode: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            // getBoolean returns false for a missing key, but null arguments make the cast to
            // Boolean throw.
            0 -> return fragment.arguments?.getBoolean("is_from_cart") as Boolean
            else -> return fragment.arguments?.let { bundle ->
                if (33 <= Build.VERSION.SDK_INT) BundleParcels.getConsistedProducts(bundle) else bundle.getParcelableArrayList<Parcelable>("consisted_products")
            }
        }
    }
}
