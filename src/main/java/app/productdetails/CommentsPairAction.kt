/*
 * Routes two-argument option events to the product options view of a CommentsViewHolder, choosing
 * the branch by a fixed code and casting both untyped arguments first.
 */
package app.productdetails

import com.elmerio.models.ImageModel

class CommentsPairAction(val viewHolder: CommentsViewHolder, val action: Int) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (action) {
            // Image option selected
            0 -> {
                val image = first as ImageModel
                // Any Number works as the second argument; for example, Int 5 becomes 5L.
                viewHolder.binding.productOptions.addUploadedImage(image, (second as Number).toLong())
            }
            // Number option changed
            1 -> viewHolder.binding.productOptions.updateUploadProgress((first as Number).toInt(), (second as Number).toLong())
            // Color option selected
            else -> {
                // Codes other than 0 and 1 come here, including colorOptionAction's 2, and the
                // second argument may be null.
                val colorHex = first as String
                viewHolder.binding.productOptions.setColor(colorHex, second as Long?)
            }
        }
    }
}
