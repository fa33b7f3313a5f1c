/*
 * Prepares a banner list section: a fixed-size, non-nested recycler backed by a stable-id
 * SquareImagesAdapter, with item spacing, a theme-coloured background and 8 dp of top padding.
 * onPositionSelect is a hook set by the caller, which PositionSelectAction forwards an index to.
 */
package home.sections

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerSectionBinding
import app.home.adapters.SquareImagesAdapter
import decorations.SpacingItemDecoration
import utils.LayoutUtils

class BannerListViewHolder(val binding: RecyclerSectionBinding) : RecyclerView.ViewHolder(binding.root) {

    val adapter = SquareImagesAdapter()
    var onPositionSelect: ((Int?) -> Unit)? = null

    init {
        adapter.setHasStableIds(true)
        val dp_8 = LayoutUtils.dpToPx(8f)
        binding.sectionLayout.setBackgroundColor(LayoutUtils.themeColor())
        binding.recyclerView.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(10)
            isNestedScrollingEnabled = false
            adapter = this@BannerListViewHolder.adapter
            val dp_4 = LayoutUtils.dpToPx(4f)
            // Spacing of 8, 8, 4 and 4 dp, in SpacingItemDecoration's own argument order.
            addItemDecoration(SpacingItemDecoration(dp_8, dp_8,dp_4,dp_4))
        }
        binding.root.setPadding(0,dp_8,0,0)
    }
}
