/*
 * Opens the full comment list for the product shown in the held fragment. With the NewDesign
 * product-details style it shows a bottom sheet; otherwise it navigates to a separate comments
 * screen. Both paths pass the product id and mark the comments as product comments.
 */
package app.product.details

import androidx.core.os.bundleOf
import com.badrsystems.lahmetak.R
import com.elmerio.features.store.allComments.AllCommentsFragment
import com.elmerio.features.store.allComments.subControllers.AllCommentsSheetFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.models.appArchitecture.ComponentsStyle
import app.di.AppStyles

class AllCommentsClickHandler (val fragment: ProductDetailsFragment): Function0<Unit> {
    override fun invoke() {
        if (AppStyles.productDetailsStyle.type == ComponentsStyle.ProductDetailsType.NewDesign) {
            // The sheet is shown through the child fragment manager under a fixed tag, so it
            // belongs to the product details fragment rather than to the activity.
            AllCommentsSheetFragment().apply {
                arguments = bundleOf(
                    Pair("isProductComment", true),
                    Pair("targetId", fragment.product.id),
                    Pair("productDetails", fragment.product),
                )
            }.show(
                fragment.childFragmentManager,
                "AllCommentsSheetFragment"
            )
        } else {
            fragment.apply {
                // The comments block's configured title becomes the heading argument for the
                // comments screen.
                val title = productDetailsLayout.blocks.comments["title"]
                navigateTo(
                    R.id.action_global_allCommentsFragment, AllCommentsFragment.createArguments(
                        product.id,
                        title,
                        true
                    )
                )
            }
        }
    }
}
