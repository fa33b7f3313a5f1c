/*
 * Sets up a horizontally scrolling product-group section once, at construction. This covers its
 * fixed height, a localized subtitle and see-all label, the background color, outer padding and a
 * ProductGroupAdapter on a horizontal list. The height depends on the product cell style, so
 * large-image cells get the taller group dimension. The four click callbacks start as null and are
 * only stored here.
 */
package app.product.sections

import adapters.ProductGroupAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SectionProductGroupBinding
import app.di.AppStyles
import app.di.LayoutSize
import com.badrsystems.lahmetak.R
import com.elmerio.models.appArchitecture.ComponentsStyle
import data.storage.LanguageWordsPrefs
import decorations.SpacingItemDecoration
import extensions.createLayoutParamsWithHeight
import extensions.defaultBackgroundColor
import extensions.dpToPx

class ProductGroupViewHolder(val binding: SectionProductGroupBinding) :
    RecyclerView.ViewHolder(binding.root) {

    var onGroupClick: ((Any?) -> Unit)? = null
    var onSeeAllClick: ((Any?) -> Unit)? = null
    var onProductClick: ((Any?) -> Unit)? = null
    var onGroupItemClick: ((Any?) -> Unit)? = null

    val groupAdapter = ProductGroupAdapter()

    init {
        val words = LanguageWordsPrefs(binding.root.context).getLanguageWords()
        // The image-size setting picks one of two dimension resources; any size other than Large
        // gets the short one.
        val groupDimRes = if (AppStyles.productCellStyle.imageSize == ComponentsStyle.ProductCellImageSize.Large) {
            R.dimen.long_height_product_group_cell
        } else {
            R.dimen.short_height_product_group_cell
        }
        // The height is the chosen dimension plus 50dp. For example, a 200px dimension on a
        // 2x-density screen becomes 200 + 100 = 300px, since getDimension already returns pixels.
        binding.root.layoutParams = createLayoutParamsWithHeight(
            LayoutSize.FILL,
            height = dpToPx(50f) + binding.root.resources.getDimension(groupDimRes).toInt()
        )
        binding.subtitleView.text = (words.pages.orders as Map<String, CharSequence>)["sub_products"]
        binding.seeAllText.text = (words.blocks.home as Map<String, CharSequence>)["display_all"]
        binding.containerView.setBackgroundColor(defaultBackgroundColor())
        // Keeps up to 20 scrolled-off item views cached, so scrolling back to them does not rebind
        // them.
        binding.recyclerView.setItemViewCacheSize(20)
        val spacing16 = dpToPx(16f)
        val spacing6 = dpToPx(6f)
        // The spacing is asymmetric: 6dp on the left and top of each item, and 16dp on the right
        // and bottom.
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                left = spacing6,
                top = spacing6,
                right = spacing16,
                bottom = spacing16
            )
        )
        binding.recyclerView.adapter = groupAdapter
        binding.recyclerView.layoutManager =
            LinearLayoutManager(binding.recyclerView.context, RecyclerView.HORIZONTAL, false)
        // The 16dp padding sits inside the fixed height set above, so it shrinks the space left
        // for the list.
        binding.root.setPadding(spacing16, spacing16, spacing16, spacing16)
    }
}
