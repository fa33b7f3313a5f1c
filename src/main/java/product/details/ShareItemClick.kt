/*
 * Click listener for a share view. It logs a share_product analytics event and, only when the
 * product has a URL, shares that URL using the holder's translated share title.
 */
package product.details

import app.setup.analytics.Analytics
import android.view.View
import com.elmerio.models.ProductDetails
import app.di.AppUtils.shareUrl
import translations.trans

class ShareItemClick(
    private val product: ProductDetails,
    private val holder: ProductDetailsViewHolder
) : (View) -> Unit {
    override fun invoke(it: View) {
        Analytics.logEvent("share_product")
        product.url?.also { shareUrl(holder.binding.root.context, it, holder.languageWords.trans("share") as String) }
    }
}
