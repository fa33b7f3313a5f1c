package recyclerview

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FamousBrandBinding

class FamousBrandViewHolder(val binding: FamousBrandBinding) : RecyclerView.ViewHolder(binding.root) {
    var clickListener: ((Any?) -> Unit)? = null
    companion object {
        /**
         * Same value 0 as GridViewHolder and SideMenuViewHolder, so it cannot tell them apart.
         */
        const val viewType: Int = 0
    }
}
