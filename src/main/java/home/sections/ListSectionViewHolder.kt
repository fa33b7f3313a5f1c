/*
 * Sets up a paged list section backed by ListSectionAdapter. A PagerSnapHelper makes scrolling
 * settle on one item at a time. onSelect is a string hook set by the caller.
 */
package home.sections

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.databinding.PagerBinding
import app.home.adapters.ListSectionAdapter

class ListSectionViewHolder(val binding: PagerBinding) : RecyclerView.ViewHolder(binding.root) {

    val adapter = ListSectionAdapter()
    var onSelect: ((String?) -> Unit)? = null

    init {
        binding.pagerList.apply {
            adapter = this@ListSectionViewHolder.adapter
            setHasFixedSize(true)
            setItemViewCacheSize(10)
        }.also {
            PagerSnapHelper().attachToRecyclerView(it)
        }
    }

}
