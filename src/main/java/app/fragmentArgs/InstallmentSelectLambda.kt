/*
 * Handles selection of an installment by opening a new InstallmentsBottomSheetFragment with that
 * installment as its arguments, shown as a child of the given details sheet.
 */
package app.fragmentArgs

import com.elmerio.features.store.productDetails.subControllers.InstallmentsBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.MoreProductDetailsSheetFragment
import com.elmerio.models.ProductDetails

class InstallmentSelectLambda(
    private val fragment: MoreProductDetailsSheetFragment
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Any value that is not an Installment, including null, makes this cast throw.
        val installment = value as ProductDetails.ServicesBlocks.Installment
        InstallmentsBottomSheetFragment().also {
            it.arguments = InstallmentBundles.createArgs(installment)
        }.show(fragment.childFragmentManager, "InstallmentsBottomSheetFragment")
    }
}
