/*
 * Reads the installment that InstallmentBundles.createArgs stores under "installments" back out of
 * the fragment's arguments, and returns null when the fragment has no arguments.
 */
package app.fragmentArgs

import android.os.Build
import com.elmerio.features.store.productDetails.subControllers.InstallmentsBottomSheetFragment
import com.elmerio.models.ProductDetails
import parcels.BundleParcels

class InstallmentArgGetter(
    private val fragment: InstallmentsBottomSheetFragment
) : () -> ProductDetails.ServicesBlocks.Installment? {
    override fun invoke(): ProductDetails.ServicesBlocks.Installment? {
        val b = (fragment.arguments ?: null)
        // API 33 and above go through BundleParcels.getInstallment; older versions use the untyped
        // getParcelable call with the same key.
        return b?.let { bundle ->
        if (33 <= Build.VERSION.SDK_INT) BundleParcels.getInstallment(bundle) else bundle.getParcelable<ProductDetails.ServicesBlocks.Installment?>("installments")
        }
            }
}
