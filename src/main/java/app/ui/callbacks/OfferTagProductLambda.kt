/*
 * Routes an item tapped in the offer sheet by kind. Kind 0 treats it as a Tag, logs it to
 * analytics and navigates to the products category screen for that tag. Other kinds open product
 * details for a Product. Each branch dismisses the sheet afterwards.
 */
package app.ui.callbacks

import app.setup.analytics.Analytics
import com.badrsystems.lahmetak.R
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialOfferSheetFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.Product
import com.elmerio.models.Tag

class OfferTagProductLambda(private val fragment: SpecialOfferSheetFragment, private val kind:Int) : (Any) -> Unit {
    override fun invoke(offerData:Any) {
        when(kind){
            0->{
                (fragment).apply {
                    val tag = offerData as Tag
                    // The second argument is a fixed label string, passed as is.
                    Analytics.trackTag(tag.id.toString(), "\u062a\u0641\u0627\u0635\u064a\u0644 \u0627\u0644\u0637\u0644\u0628")
                    BaseBottomSheetFragment.navigateTo(this,
                        R.id.action_global_productsCategoryFragment,
                        ProductsCategoryFragment.createArgs(tagId = tag.id, title = tag.name))
                    dismissSheet()
                }
            }
            else->{
                (fragment).apply {
                    openProductDetails(offerData as Product)
                    dismissSheet()
                }
            }
        }
    }

}
