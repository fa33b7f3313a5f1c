/*
 * Sets up a horizontal home section: a stable-id HomeSectionAdapter in a horizontal
 * LinearLayoutManager with item spacing, a bold theme-coloured title, a localized display-all
 * label and a theme-coloured background. onMoreClick and onTitleClick are hooks set by the caller,
 * and SectionTitleClickAction invokes onTitleClick.
 */
package home.sections

import android.graphics.Typeface
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SectionBinding
import app.listadapters.HomeSectionAdapter
import data.storage.LanguageWordsPrefs
import decorations.SpacingItemDecoration
import utils.LayoutUtils

@Suppress("DEPRECATION")
class SectionViewHolder(val binding: SectionBinding) : RecyclerView.ViewHolder(binding.root) {

    val adapter = HomeSectionAdapter(4)

    var onMoreClick: ((Int?) -> Unit)? = null
    var onTitleClick: ((String?) -> Unit)? = null

    init {
        adapter.setHasStableIds(true)

        val context = binding.root.context
        val words = LanguageWordsPrefs(context).languageWords

        binding.recyclerView.apply {
            adapter = this@SectionViewHolder.adapter
            this.context.apply {
                layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            }
            val dp_8 = LayoutUtils.dpToPx(8f)
            val dp_4 = LayoutUtils.dpToPx(4f)
            // Spacing of 4, 4, 8 and 8 dp in SpacingItemDecoration's argument order, the same
            // values TestimonialsViewHolder uses.
            addItemDecoration(SpacingItemDecoration(dp_4, dp_4, dp_8, dp_8))
            setHasFixedSize(true)
            setItemViewCacheSize(10)
        }

        binding.tvSectionTitle.apply {
            LayoutUtils.setTextStyle(this, Typeface.BOLD)
            setTextColor(LayoutUtils.themeColor())
        }
        // If the display_all word is missing, the label is left empty.
        binding.viewAllView.text = words.blocks.home["display_all"]
        binding.sectionLayout.setBackgroundColor(LayoutUtils.themeColor())
    }

}
