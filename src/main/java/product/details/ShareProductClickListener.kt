/*
 * Logs a share_product event, then shares the product URL with the localized share word as its
 * title; when the URL is null, only the event is logged.
 */
package product.details

import android.view.View
import app.di.AppUtils
import app.setup.analytics.Analytics
import com.elmerio.models.ProductDetails
import localization.StringFormatter

class ShareProductClickListener(
    val product: ProductDetails,
    val holder: ProductDetailsViewHolder2
) : (View) -> Unit {

    override fun invoke(view: View) {
        with(holder) {
            Analytics.logEvent("share_product")
            product.url?.let { url ->
                val context = binding.root.context
                val title = StringFormatter.getWord(languageWords, "share") as String?
                AppUtils.shareUrl(context, url, title)
            }
        }
    }
}
