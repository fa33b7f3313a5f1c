package recyclerview

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FamousBrandBinding
import com.elmerio.models.CustomCategoriesModel

class FamousBrandViewHolder(val binding: FamousBrandBinding) : RecyclerView.ViewHolder(binding.root) {
    var clickListener: ((Any?) -> Unit)? = null
    /** Click callback of this row's brand, set by the adapter on each bind. */
    var onItemClick: ((CustomCategoriesModel.CategorySettings) -> Unit)? = null
    companion object {
        /**
         * Same value 0 as GridViewHolder and SideMenuViewHolder, so it cannot tell them apart.
         */
        const val viewType: Int = 0
    }
}
