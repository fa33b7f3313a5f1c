/*
 * Holds a PrizeItemBinding row together with the PrizeItemAdapter that owns it.
 */
package app.loyalty

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PrizeItemBinding

class PrizeViewHolder(
    val adapter: PrizeItemAdapter,
    val binding: PrizeItemBinding,
) : RecyclerView.ViewHolder(binding.root)
