package recyclerview

import androidx.recyclerview.widget.RecyclerView
import app.databinding.GridBinding

class GridViewHolder(val binding: GridBinding) : RecyclerView.ViewHolder(binding.root) {
    var clickListener: ((Any?) -> Unit)? = null
    companion object {
        /**
         * Same value 0 as FamousBrandViewHolder and SideMenuViewHolder, so it cannot tell them
         * apart.
         */
        const val viewType: Int = 0
    }
}
