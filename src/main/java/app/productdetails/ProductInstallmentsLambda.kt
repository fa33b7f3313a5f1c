/*
 * Opens a new installments bottom sheet for the given installment, finding the hosting activity
 * from a CommentsViewHolder's root context. When that activity is not a MainActivity, the call
 * returns without showing anything.
 */
package app.productdetails

import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.productDetails.subControllers.InstallmentsBottomSheetFragment
import com.elmerio.models.ProductDetails
import utils.LayoutUtils
import app.fragmentArgs.InstallmentBundles

class ProductInstallmentsLambda(val viewHolder: CommentsViewHolder) :
    (ProductDetails.ServicesBlocks.Installment) -> Unit {
    override fun invoke(installment: ProductDetails.ServicesBlocks.Installment) {
        val ctx = viewHolder.binding.root.context
        val fragmentManager  =
            (LayoutUtils.findActivity(ctx) as? MainActivity)?.supportFragmentManager ?: return

        // Each call creates a fresh fragment, shown under its class name as the tag.
        InstallmentsBottomSheetFragment().apply {
            arguments = InstallmentBundles.createArgs(installment)
        }.show(fragmentManager, "InstallmentsBottomSheetFragment")
    }

}
