/*
 * Prepares a store-features section in init. It uses a fixed-size, non-nested recycler backed by a
 * stable-id StoreFeaturesAdapter, with a localized title, a theme-coloured background and padding
 * of 4, 8, 4 and 0 dp (left, top, right, bottom).
 */
package home.sections

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerSectionBinding
import app.home.adapters.StoreFeaturesAdapter
import data.storage.LanguageWordsPrefs
import utils.LayoutUtils

@Suppress("DEPRECATION")
class FeaturesViewHolder(val binding: RecyclerSectionBinding) : RecyclerView.ViewHolder(binding.root) {

    val adapter = StoreFeaturesAdapter()

    init {
        adapter.setHasStableIds(true)

        val context = binding.root.context
        val words = LanguageWordsPrefs(context).languageWords
        binding.root.setPadding(LayoutUtils.dpToPx(4f), LayoutUtils.dpToPx(8f), LayoutUtils.dpToPx(4f), 0)

        binding.recyclerView.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(3)
            isNestedScrollingEnabled = false
            adapter = this@FeaturesViewHolder.adapter
        }

        // The title is the home block's store_features word. If that key is missing, the lookup
        // yields null and the title stays empty.
        binding.titleView.text = words.blocks.home["store_features"]
        binding.sectionLayout.setBackgroundColor(LayoutUtils.themeColor())

    }
}
