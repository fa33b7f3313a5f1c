/*
 * Turns a fixed integer code into one single-argument handler for a CommentsViewHolder. `invoke`
 * casts the untyped value to what its branch expects, and it reads the holder's callbacks when it
 * is called, not when it is built.
 */
package app.productdetails

import com.elmerio.models.ProductDetails
import com.elmerio.models.Tag
import app.setup.analytics.Analytics

class CommentsAction(val viewHolder: CommentsViewHolder, val action: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            // Remember the options currently selected on the product
            0 -> {
                val details = value as ProductDetails
                details.cachedSelectedOptions.clear()
                details.cachedSelectedOptions.addAll(viewHolder.binding.productOptions.selectedOptionsList)
            }
            // A null value skips the call, and a non-null value that is not a Long makes the cast
            // throw.
            1 -> (value as Long?)?.let { viewHolder.binding.productOptions.clearOptionImages(it) }
            2 -> viewHolder.onShowMoreClick?.invoke()
            3 -> viewHolder.onOptionsClick?.invoke()
            4 -> viewHolder.onToggle?.invoke(false)
            // Tag clicked
            else -> {
                // Any code outside 0 to 4 ends here, so the value must be a Tag or the cast
                // throws.
                val tag = value as Tag
                Analytics.logDisplayCategory(
                    tag.name.toString(),
                    "\u062a\u0641\u0627\u0635\u064a\u0644 \u0627\u0644\u0637\u0644\u0628"
                )
                viewHolder.onTagClick?.invoke(tag)
            }
        }
    }
}
