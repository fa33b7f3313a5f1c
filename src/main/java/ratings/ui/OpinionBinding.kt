/*
 * View holder pairing a product rating row's binding with its RatingAdapter.
 */
package ratings.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductRatingBinding

class OpinionBinding(val adapter: RatingAdapter, val binding: ProductRatingBinding) : RecyclerView.ViewHolder(binding.root)
