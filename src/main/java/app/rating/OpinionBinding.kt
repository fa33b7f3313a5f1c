package app.rating

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductRatingBinding

/**
 * Holder of one product row of the order rating list: the row's [binding] and the [adapter] that
 * made it.
 */
class OpinionBinding(
    val adapter: RecyclerView.Adapter<*>,
    val binding: ProductRatingBinding
) : RecyclerView.ViewHolder(binding.root)
