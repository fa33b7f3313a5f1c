/*
 * A single callback the ratings list calls with the chosen rating entry.
 */
package adapters

import com.elmerio.models.RatingList

/** Told which order the shopper picked in the ratings list. */
interface IOrderRatingSelected {
    fun onRatingSelected(rating: RatingList)
}
