package app.viewClickListeners

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CellSocialMediaBinding
import app.listadapters.HomeSectionAdapter
import com.elmerio.models.StoreAbout

class SocialMediaViewHolder(val adapter: HomeSectionAdapter, val binding: CellSocialMediaBinding) : RecyclerView.ViewHolder(binding.root){
    /** Called with the contact whose icon was tapped: hands it to the adapter's item click. */
    var clickListener: (StoreAbout) -> Unit = { adapter.onItemClick?.invoke(it) }

    companion object{
        /**
         * Single row type, so the view type is always 0.
         */
        const val viewType = 0
    }
}
