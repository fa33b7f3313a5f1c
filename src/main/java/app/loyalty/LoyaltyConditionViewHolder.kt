/*
 * Holds an inflated CellLoyaltyPointInfoBinding2 row for LoyaltyConditionAdapter to bind.
 */
package app.loyalty

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CellLoyaltyPointInfoBinding2

class LoyaltyConditionViewHolder(
    val binding: CellLoyaltyPointInfoBinding2,
) : RecyclerView.ViewHolder(binding.root)
