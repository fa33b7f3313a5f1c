/*
 * Product tap handler for the order details screen. Outside the Menu theme it logs a Firebase
 * view_item event built from whichever of sku, name, regular price and currency are present, then
 * opens the product details sheet. Under the Menu theme it does nothing at all.
 */
package order

import app.setup.analytics.Analytics
import android.os.Bundle
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import com.elmerio.models.Product
import com.elmerio.models.appArchitecture.AppData
import com.google.firebase.analytics.ParametersBuilder

class OrderProductAnalyticsCallback(val fragment: OrderDetailsFragment) : (Product) -> Unit {
    override fun invoke(it: Product) {
        if (fragment.appData.themeType != AppData.ThemeType.Menu) {
            val builder = ParametersBuilder()
            val sku = it.sku
            // Each parameter is added only when its value is non-null, so missing fields are just
            // absent from the bundle.
            if (sku != null) {
                builder.param("item_id", sku)
            }
            val name = it.name
            if (name != null) {
                builder.param("item_name", name)
            }
            val price = it.regularPrice
            if (price != null) {
                val value = price.amount
                if (value != null) {
                    builder.param("price", value.toDouble())
                }
            }
            val currency = it.regularPrice
            if (currency != null) {
                val currency2 = currency.currency
                if (currency2 != null) {
                    builder.param("currency", currency2)
                }
            }
            // The event is logged even with an empty bundle, and always before the sheet opens.
            Analytics.firebaseAnalytics.logEvent("view_item", builder.bundle)
            fragment.openProductDetailsSheet(it, null, false)
        }
    }
}
