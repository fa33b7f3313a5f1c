/*
 * Shows the name of either a Tag or a BlogTag in a single label. Any other item type leaves the
 * label's text unchanged.
 */
package product.group

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CellTagBinding
import com.elmerio.models.BlogTag
import com.elmerio.models.Tag

class TagViewHolder(val binding: CellTagBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: Any) {
        when (item) {
            is Tag -> {
                binding.tvTag.text = item.name
            }

            is BlogTag -> {
                binding.tvTag.text = item.name

            }

        }
    }
}
