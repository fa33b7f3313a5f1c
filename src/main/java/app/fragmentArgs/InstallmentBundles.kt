/*
 * Builds the argument bundle for the installments sheet; the "installments" key must match the one
 * InstallmentArgGetter reads.
 */
package app.fragmentArgs

import android.os.Bundle
import androidx.core.os.bundleOf
import com.elmerio.models.ProductDetails

object InstallmentBundles {
    fun createArgs(installment: ProductDetails.ServicesBlocks.Installment): Bundle {
        return bundleOf("installments" to installment)
    }
}
