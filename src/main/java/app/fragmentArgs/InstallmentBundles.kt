package app.fragmentArgs

import android.os.Bundle
import bundles.BundleExtensions
import com.elmerio.models.ProductDetails

object InstallmentBundles {
    fun createArgs(installment: ProductDetails.ServicesBlocks.Installment): Bundle {
        // The "installments" key must match the key InstallmentArgGetter reads below API 33.
        return BundleExtensions.bundleOf("installments" to installment)
    }
}
