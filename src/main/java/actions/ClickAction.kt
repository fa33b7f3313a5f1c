/*
 * A view click listener that dispatches on kind: kind 27 casts holder and passes value to its
 * group callback, and other kinds do nothing.
 */
package actions

import android.view.View
import app.product.sections.ProductGroupViewHolder

/** A product-details click, by [kind]: 27 is the group's show-all, which gets [value] (the products). */
class ClickAction(private val kind: Int, private val holder: Any, private val value: Any?) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            27 -> (holder as ProductGroupViewHolder).onGroupItemClick?.invoke(value)
        }
    }
}
