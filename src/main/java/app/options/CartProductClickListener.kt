/*
 * Handles taps on a cart product row. Kind 0 reports the product id through onSelectionChanged and
 * logs a remove_from_cart analytics event. Any other kind passes the product to onDateSelected.
 */
package app.options

import android.os.Bundle
import android.view.View
import com.google.firebase.analytics.ParametersBuilder
import com.elmerio.models.ProductDetails
import app.setup.analytics.Analytics

class CartProductClickListener(
    private val owner: ProductOptionsViewHolder,
    private val product: ProductDetails,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                owner.onSelectionChanged?.invoke(product.id)

                // The item bundle leaves out value, price and currency when those fields are null,
                // and quantity falls back to 1.
                val item = Bundle().apply {
                    putString("item_name", product.name)
                    putInt("quantity", product.quantity ?: 1)
                    product.price?.amount?.let { putDouble("value", it.toDouble()) }
                    product.regularPrice?.amount?.let { putDouble("price", it.toDouble()) }
                    product.regularPrice?.currency?.let { putString("currency", it) }
                }
                // The item bundle is nested under "items" in a fresh parameter bundle before the
                // event is logged.
                val params = ParametersBuilder().bundle
                params.putBundle("items", item)
                Analytics.firebaseAnalytics.logEvent("remove_from_cart", params)
            }

            else -> owner.onDateSelected?.invoke(product)
        }
    }
}
