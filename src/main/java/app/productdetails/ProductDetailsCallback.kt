/*
 * Routes one callback signature to several product-detail actions chosen by type, casting the
 * argument to what that action expects.
 */
package app.productdetails

import android.view.View

import com.elmerio.models.ProductDetails
import com.elmerio.models.Tag

import app.analytics.Analytics

class ProductDetailsCallback(
    val owner: ProductDetailsViewHolder,
    val type: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                (it as ProductDetails).apply {
                    // Cleared first so the cache holds exactly the options selected now, with no
                    // leftovers or duplicates.
                    cachedSelectedOptions.clear()
                    cachedSelectedOptions.addAll(owner.binding.productOptions.getSelectedOptionsList())
                }
            }
            // A null product id is ignored.
            1 -> {
                (it as Long?)?.let { productId ->
                    owner.binding.productOptions.selectVariant(productId)
                }
            }
            3 -> {
                val tag = (it as Tag)
                Analytics.logEvent(
                    eventName = "${tag.name}",
                    screenName = "تفاصيل الطلب"
                )
                owner.onTagClick?.invoke(tag)
            }
            // Type 2 and any unmatched type require a View argument, and onClick then runs the
            // primary action for 2 and the secondary action otherwise.
            2 -> onClick(it as View)
            else -> onClick(it as View)
        }
    }

    fun onClick(it: View) {
        when (type) {
            2 -> {
                owner.onPrimaryAction?.invoke()
            }
            else -> {
                // The secondary action takes no arguments and is invoked directly from here.
                owner.onSecondaryAction?.invoke()
            }
        }
    }
}
