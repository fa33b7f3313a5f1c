/*
 * Click listener that passes the holder's quick-checkout setting to its onCheckoutClick callback.
 * It does nothing when either the setting or the callback is null.
 */
package app.product.sections

import android.view.View

internal class QuickCheckoutClick(private val holder: QuickCheckoutViewHolder):
    (View) -> Unit {
    override fun invoke(it: View) {
        val quickCheckout = holder.quickCheckout
        if (quickCheckout != null) {
            val onCheckoutClick = holder.onCheckoutClick
            if (onCheckoutClick != null) {
                onCheckoutClick.invoke(quickCheckout)
            }
        }
    }
}
