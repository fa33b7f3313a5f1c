/*
 * Sets up a testimonials carousel. A horizontal LinearLayoutManager with a PagerSnapHelper makes
 * swipes settle on one testimonial. It also adds a stable-id TestimonialsAdapter, item spacing of
 * 4, 4, 8 and 8 dp, 8 dp of top padding, the localized testimonials title and a theme-coloured
 * background.
 */
package home.sections

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.databinding.TestimonialsBinding
import app.home.adapters.TestimonialsAdapter
import data.storage.LanguageWordsPrefs
import decorations.SpacingItemDecoration
import utils.LayoutUtils

class TestimonialsViewHolder(val binding: TestimonialsBinding) : RecyclerView.ViewHolder(binding.root) {

    val adapter = TestimonialsAdapter()

    init {
        adapter.setHasStableIds(true)

        val context = binding.root.context
        val words = LanguageWordsPrefs(context).languageWords

        binding.recyclerView.apply {
            adapter = this@TestimonialsViewHolder.adapter
            // Inside this block this is the recycler's context, which the horizontal layout
            // manager is built from.
            this.context.apply {
                layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            }
            val dp_8 = LayoutUtils.dpToPx(8f)
            val dp_4 = LayoutUtils.dpToPx(4f)
            addItemDecoration(SpacingItemDecoration(dp_4, dp_4, dp_8, dp_8))
            setHasFixedSize(true)
            setItemViewCacheSize(10)
        }.also {
            // The snap helper attaches to the same recycler once the adapter, layout manager and
            // spacing are in place.
            PagerSnapHelper().attachToRecyclerView(it)
        }

        binding.root.setPadding(0, LayoutUtils.dpToPx(8f), 0, 0)
        // A missing testimonials key leaves the title empty.
        binding.titleView.text = words.blocks.home["testimonials"]
        binding.sectionLayout.setBackgroundColor(LayoutUtils.themeColor())
    }
}
