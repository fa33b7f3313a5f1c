/*
 * A RecyclerView holder that only keeps a color cell's binding.
 */
package ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CellColorBinding

class BindingViewHolder(val binding: CellColorBinding) : RecyclerView.ViewHolder(binding.root)
