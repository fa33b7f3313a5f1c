/*
 * Configures a horizontal product row with a stable-id ProductsSectionAdapter, a theme-coloured
 * title and background, and a localized display-all label. Its height is fixed from the product
 * cell style plus 50 dp. The nullable callbacks are slots filled by outside code, which
 * SectionClickAction reads.
 */
package home.sections

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductsSectionBinding
import app.di.AppStyles
import app.di.LayoutSize
import app.home.adapters.ProductsSectionAdapter
import com.badrsystems.lahmetak.R
import com.elmerio.models.appArchitecture.ComponentsStyle
import data.storage.LanguageWordsPrefs
import decorations.SpacingItemDecoration
import listeners.CategoryClickListener
import utils.LayoutUtils

@Suppress("DEPRECATION")
class ProductsSectionViewHolder(val binding: ProductsSectionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val adapter = ProductsSectionAdapter()

    var onSelect: ((String?) -> Unit)? = null
    var onSliderClick: ((Int?, String?) -> Unit)? = null
    var onProductClick: ((List<Int>?, String?) -> Unit)? = null
    var onProductsClick: ((List<Int>?, String?) -> Unit)? = null
    var onCategoryClick: CategoryClickListener? = null
    var onSeeAllClick: ((Int?, String?) -> Unit)? = null
    var onFavoriteClick: ((Int?) -> Unit)? = null

    init {
        adapter.setHasStableIds(true)
        val context = binding.root.context
        val words = LanguageWordsPrefs(context).languageWords

        // Large product-cell images choose the long cell height dimension; every other image size
        // chooses the short one.
        val itemHeight =
            if (AppStyles.productCell.imageSize == ComponentsStyle.ProductCellImageSize.Large)
                R.dimen.long_height_product_cell
            else R.dimen.short_height_product_cell

        binding.root.apply {
            // The root height is the chosen dimension in pixels plus 50 dp. For example, a 200 px
            // dimension at 2x density gives 200 + 100 = 300 px.
            layoutParams = LayoutUtils.createItemLayoutParams(LayoutSize.FILL, height = resources.getDimension(itemHeight).toInt() + LayoutUtils.dpToPx(50f))
        }

        binding.viewAllView.text = words.blocks.home["display_all"]
        binding.sectionLayout.setBackgroundColor(LayoutUtils.themeColor())
        binding.titleView.setTextColor(LayoutUtils.themeColor())

        binding.recyclerView.apply {
            val dp_4 = LayoutUtils.dpToPx(4f)
            setItemViewCacheSize(20)
            // Only the fifth spacing argument is non-zero, giving a 4 dp gap in
            // SpacingItemDecoration's terms.
            addItemDecoration(SpacingItemDecoration(0, 0, 0, 0, dp_4))
            adapter = this@ProductsSectionViewHolder.adapter
            // Inside this block this is the recycler's context, which the horizontal layout
            // manager is built from.
            this.context.apply {
                layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            }
        }
        binding.root.setPadding(0, LayoutUtils.dpToPx(8f), 0, 0)
    }
}
