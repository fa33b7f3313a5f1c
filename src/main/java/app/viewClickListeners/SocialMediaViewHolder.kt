package app.viewClickListeners

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CellSocialMediaBinding
import app.listadapters.HomeSectionAdapter

class SocialMediaViewHolder(val adapter: HomeSectionAdapter, val binding: CellSocialMediaBinding) : RecyclerView.ViewHolder(binding.root){
    companion object{
        /**
         * Single row type, so the view type is always 0.
         */
        const val viewType = 0
    }
}
