package ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBinding

/**
 * Holder with no extra state, exposing the binding so adapters can bind items directly.
 */
class BindingViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root)
