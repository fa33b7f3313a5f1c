/*
 * Turns either holder's optional callback into a one-argument function, so one class serves both
 * holders.
 */
package base

import app.product.sections.NestedProductsViewHolder
import app.productdetails.CommentsViewHolder

/**
 * A product-details section's callback, by [kind]: 25 passes the value to the offers holder's
 * onProductSelected, 26 is the comments holder's show-all click.
 */
class HolderCallback(private val holder: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            25 -> (holder as NestedProductsViewHolder).onProductSelected?.invoke(p1)
            // Kind 26 ignores the argument, and any other kind does nothing.
            26 -> (holder as CommentsViewHolder).onShowMoreClick?.invoke()
        }
    }
}
