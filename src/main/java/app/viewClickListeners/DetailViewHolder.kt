/*
 * Row holder pairing an inflated detail binding with the mixed-list adapter that created it.
 */
package app.viewClickListeners

import androidx.recyclerview.widget.RecyclerView
import app.callbacks.MixedListAdapter
import app.databinding.DetailBinding

class DetailViewHolder(val adapter: MixedListAdapter, val binding: DetailBinding) : RecyclerView.ViewHolder(binding.root)
