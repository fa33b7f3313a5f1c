/*
 * Keeps the row binding and its owning LoyaltyPointAdapter, whose callbacks and languageWords bind
 * reads.
 */
package app.loyalty

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CellLoyaltyPointBinding2

class LoyaltyPointViewHolder(
    val adapter: LoyaltyPointAdapter,
    val binding: CellLoyaltyPointBinding2,
) : RecyclerView.ViewHolder(binding.root)
