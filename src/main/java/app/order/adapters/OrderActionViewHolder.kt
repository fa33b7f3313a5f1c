/*
 * Holds a bound order-options cell so adapters can reach its views through binding.
 */
package app.order.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CellActionOrderOptionsBinding

class OrderActionViewHolder(
    val binding: CellActionOrderOptionsBinding
) : RecyclerView.ViewHolder(binding.root)
