/*
 * Routes three-argument events by a fixed code, either to the product options view or, for price
 * updates, to the holder's `onPriceCalculated` callback, casting each untyped argument first.
 */
package app.productdetails

import com.elmerio.models.ImageModel
import java.io.File

class CommentsTripleAction(val viewHolder: CommentsViewHolder, val action: Int) :
    (Any?, Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?, third: Any?) {
        when (action) {
            // Location option selected
            0 -> {
                val latlng = first as DoubleArray
                // Only the first argument must be non-null here; the second and third may be null.
                viewHolder.binding.productOptions.setLocation(latlng, second as String?, third as Long?)
            }
            // File option selected
            1 -> viewHolder.binding.productOptions.setUploadedFile(
                first as File?,
                second as ImageModel?,
                (third as Number).toLong()
            )
            // Price recalculated: total, cart total, previous price
            else -> {
                val total = first as String
                val previousPrice = third as String
                // The second argument is never read in this branch, and nothing happens while
                // `onPriceCalculated` is unset.
                viewHolder.onPriceCalculated?.invoke(total, previousPrice)
            }
        }
    }
}
