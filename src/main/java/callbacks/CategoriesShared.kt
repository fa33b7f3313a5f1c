/*
 * Writes the chosen stars straight into the target's feedback model, so the list's own data keeps
 * the rating.
 */
package callbacks

import com.elmerio.models.OrderDetailsRating
import com.iarcuschin.simpleratingbar.SimpleRatingBar

/**
 * Stars listener of a product row of the order rating list (kind 12): the stars chosen go into the
 * product's feedback, which is made on the first choice. [adapter] and [holder] are the row's list
 * and holder.
 */
class CategoriesShared(
    private val target: Any?,
    private val adapter: Any?,
    private val holder: Any?,
    private val kind: Int,
) : SimpleRatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(simpleRatingBar: SimpleRatingBar, rating: Float, fromUser: Boolean) {
        // target must be a RatingProductModel, or this throws ClassCastException. fromUser is not
        // checked, so a rating set from code is stored as well.
        val ratingModel = target as OrderDetailsRating.RatingProductModel
        if (ratingModel.feedback == null) {
            ratingModel.feedback = OrderDetailsRating.Feedback()
        }
        ratingModel.feedback?.rating = rating
    }
}
