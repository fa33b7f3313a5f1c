/*
 * Prepares the similar-products strip once, at construction. It sets a localized title, a
 * SimilarProductsAdapter with stable IDs, and a list height derived from the product cell style.
 * The seven callbacks start as null and are only stored here for other code to set and read.
 */
package app.product.sections

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SuggestionsBindingBase
import app.di.AppStyles
import app.di.LayoutSize
import app.home.adapters.SimilarProductsAdapter
import com.badrsystems.lahmetak.R
import com.elmerio.models.appArchitecture.ComponentsStyle
import data.storage.LanguageWordsPrefs
import decorations.SpacingItemDecoration
import extensions.createLayoutParams
import extensions.dpToPx

class SimilarProductsViewHolder(val binding: SuggestionsBindingBase) : RecyclerView.ViewHolder(binding.root) {

    val productsAdapter = SimilarProductsAdapter()

    var onProductClick: ((List<Any>, Int) -> Unit)? = null
    var onFavoriteClick: ((View) -> Unit)? = null
    var onAddToCart: ((View, Int) -> Unit)? = null
    var onViewAll: ((List<Any>, Int) -> Unit)? = null
    var onRelatedProductAction: ((Any?, Any?) -> Unit)? = null
    var onRelatedProductSecondaryAction: ((Any?, Any?) -> Unit)? = null
    var onRelatedProductExtraAction: ((Any?, Any?) -> Unit)? = null

    init {
        val words = LanguageWordsPrefs(binding.root.context).getLanguageWords()
        // Stable IDs are enabled before the adapter is attached further down, because RecyclerView
        // rejects the change once the adapter has observers.
        productsAdapter.setHasStableIds(true)
        binding.root.layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        binding.titleView.text = (words.pages.products as Map<String, CharSequence>)["similar_products"]
        val cellDimRes = if (AppStyles.productCellStyle.imageSize == ComponentsStyle.ProductCellImageSize.Large) {
            R.dimen.long_height_product_cell
        } else {
            R.dimen.short_height_product_cell
        }
        // The list height is the cell dimension plus 50dp. For example, a 180px dimension at 3x
        // density gives 180 + 150 = 330px.
        binding.recyclerView.layoutParams.height =
            binding.recyclerView.resources.getDimension(cellDimRes).toInt() + dpToPx(50f)
        binding.recyclerView.adapter = productsAdapter
        // setHasFixedSize says adapter changes will not resize the RecyclerView itself, which
        // matches the explicit height set just above.
        binding.recyclerView.setHasFixedSize(true)
        // Up to 20 scrolled-off cells are kept ready, so they are shown again without rebinding.
        binding.recyclerView.setItemViewCacheSize(20)
        val itemSpacing = dpToPx(6f)
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                spacing = itemSpacing
            )
        )
    }
}
