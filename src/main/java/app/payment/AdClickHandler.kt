/*
 * Turns a tapped ad into a navigation step by branching on the name of the ad's type. The
 * category, page and offers types go through the payment fragment's navigate call with the store
 * host, the product type opens product details, and external_link opens a URL through AppUtils.
 */
package app.payment

import com.badrsystems.lahmetak.R
import com.elmerio.features.ralbeZaFragment.views.AppAdsView
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.models.AdModel
import com.elmerio.models.Product
import app.di.AppUtils
import app.setup.analytics.Analytics
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import navargs.PageInfoArgs

/** A tapped ad of the payment page: opens its category, product, link, page or the offers. */
class AdClickHandler(
    val adsView: AppAdsView,
    val paymentFragment: PaymentSheetFragment,
) : (AdModel) -> Unit {
    override fun invoke(ad: AdModel) {
        // A null type or name, or a name outside the five cases below, does nothing.
        ad.type?.name?.let { type ->
            when (type) {
                "category" -> {
                    // The category id is sent as text together with a fixed label; a null id
                    // becomes the text "null" through Kotlin's nullable toString.
                    Analytics.logDisplayCategory(
                        ad.type?.id.toString(),
                        "\u0627\u0644\u0642\u0627\u0626\u0645\u0629 \u0627\u0644\u062c\u0627\u0646\u0628\u064a\u0629",
                    )
                    paymentFragment.navigate(
                        R.id.action_global_productsCategoryFragment,
                        ProductsCategoryFragment.createArgs(
                            itemId = ad.type?.id.toString(),
                        ),
                        R.id.nav_host_store,
                    )
                }

                "product" -> {
                    // Product gets only an id, with 0 when the ad has none.
                    paymentFragment.openProductDetails(
                        Product(
                            id = ad.type?.id ?: 0,
                        ),
                        R.id.nav_host_store,
                    )
                }

                "external_link" -> {
                    // A missing URL is passed on as an empty string.
                    AppUtils.openUrl(
                        adsView
                            .context,
                        ad.type?.url ?: "",
                    )
                }

                "page" -> {
                    paymentFragment.navigate(
                        R.id.action_global_pageInfoFragment,
                        PageInfoArgs.create(
                            title = "",
                            pageId = ad.type?.id.toString(),
                        ),
                        R.id.nav_host_store,
                    )
                }

                "offers" -> {
                    // Offers reuse the category screen with the fixed item id "offers" rather than
                    // the ad's id.
                    paymentFragment.navigate(
                        R.id.action_global_productsCategoryFragment,
                        ProductsCategoryFragment.createArgs(
                            itemId = "offers",
                        ),
                        R.id.nav_host_store,
                    )
                }
            }
        }
    }
}
