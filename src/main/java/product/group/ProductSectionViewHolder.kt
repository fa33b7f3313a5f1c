/*
 * Holds a placeholder row for a list section and binds no data.
 */
package product.group

import app.databinding.PlaceholderBinding

class ProductSectionViewHolder(private val binding: PlaceholderBinding ) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)
