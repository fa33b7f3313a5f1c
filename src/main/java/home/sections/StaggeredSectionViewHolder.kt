/*
 * Sets up a vertical staggered grid section with a stable-id StaggeredSectionAdapter, a
 * theme-coloured title and background, a localized display-all label and 16 dp of top padding. Its
 * nullable callbacks are assigned from outside, and CategoryClickAction reads onCategoryClick.
 */
package home.sections

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.databinding.SectionBinding
import app.di.AppUtils
import app.home.adapters.StaggeredSectionAdapter
import data.storage.LanguageWordsPrefs
import decorations.SpacingItemDecoration
import listeners.CategoryClickListener
import utils.LayoutUtils

@Suppress("DEPRECATION")
class StaggeredSectionViewHolder(val binding: SectionBinding) : RecyclerView.ViewHolder(binding.root) {

    val adapter = StaggeredSectionAdapter()
    var onSliderClick: ((Int?, String?) -> Unit)? = null
    var onProductClick: ((Int?, String?) -> Unit)? = null
    var onProductsClick: ((List<Int>?, String?) -> Unit)? = null
    var onCategoryClick: CategoryClickListener? = null
    var onSelect: ((String?) -> Unit)? = null
    var onFavoriteClick: ((Int?) -> Unit)? = null

    init {
        val context = binding.root.context
        val words = LanguageWordsPrefs(context).languageWords

        adapter.setHasStableIds(true)

        binding.sectionLayout.setBackgroundColor(LayoutUtils.themeColor())

        binding.tvSectionTitle.setTextColor(LayoutUtils.themeColor())
        binding.viewAllView.text = words.blocks.home["display_all"]

        binding.recyclerView.apply {
            setHasFixedSize(true)
            // Keeps up to 40 item views off screen before handing them back to the recycled pool.
            setItemViewCacheSize(40)
            isNestedScrollingEnabled = false
            // Only the fifth spacing argument is set, giving a 6 dp gap.
            addItemDecoration(SpacingItemDecoration(0, 0, 0, 0, LayoutUtils.dpToPx(6f)))
            adapter = this@StaggeredSectionViewHolder.adapter
            // Three columns on tablets and two on any other device, laid out vertically.
            layoutManager =
                StaggeredGridLayoutManager(if (AppUtils.isTablet(this.context)) 3 else 2, RecyclerView.VERTICAL)
        }

        binding.root.setPadding(0, LayoutUtils.dpToPx(16f), 0, 0)
    }
}
