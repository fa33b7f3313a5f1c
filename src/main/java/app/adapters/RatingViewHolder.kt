/*
 * Holds a rating row's binding and its adapter, which onBindViewHolder uses to reach onClick.
 */
package app.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseOrderRatingBinding

class RatingViewHolder(
        val adapter: OrderRatingView,
        val binding: BaseOrderRatingBinding
) : RecyclerView.ViewHolder(binding.root)
