/*
 * Holds a product view row in a list and binds no data.
 */
package product.group

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductViewBinding

class ProductViewHolder(private val binding: ProductViewBinding) : RecyclerView.ViewHolder(binding.root)
