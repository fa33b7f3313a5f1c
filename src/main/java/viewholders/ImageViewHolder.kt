package viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CellOneOptionImageBinding

/** Holder of one image value of an option; [large] cells hide the value name. */
class ImageViewHolder(val binding: CellOneOptionImageBinding, val large: Boolean) :
    RecyclerView.ViewHolder(binding.root)
