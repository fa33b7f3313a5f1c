package recyclerview

import androidx.recyclerview.widget.RecyclerView
import app.databinding.GridBinding
import com.elmerio.models.CustomCategoriesModel

class GridViewHolder(val binding: GridBinding) : RecyclerView.ViewHolder(binding.root) {
    var clickListener: ((Any?) -> Unit)? = null
    /** Click callback of this grid item, set by the adapter on each bind. */
    var onItemClick: ((CustomCategoriesModel.CategorySettings) -> Unit)? = null
    companion object {
        /**
         * Same value 0 as FamousBrandViewHolder and SideMenuViewHolder, so it cannot tell them
         * apart.
         */
        const val viewType: Int = 0
    }
}
