/*
 * Builds the comments and related-products block of a product page. At construction it sets the
 * section title and a "more" label from localized words, choosing that label by the configured
 * product-details style. It then attaches a RelatedProductsAdapter with spacing to the related
 * list. Language words, the supported schema and app settings are each read from storage once per
 * holder. The more, retry and click callbacks are kept as nullable properties for other code to
 * set.
 */
package app.product.sections

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductDetailsBinding
import app.di.AppStyles
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.ComponentsStyle
import com.elmerio.models.appArchitecture.SchemaModel
import data.storage.AppSchemaStore
import data.storage.LanguagePrefs
import data.storage.LanguageWordsPrefs
import decorations.SpacingItemDecoration
import extensions.dpToPx
import ui.RelatedProductsAdapter

class ProductDetailsViewHolder(val binding: ProductDetailsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val words: LanguageWords = LanguageWordsPrefs(binding.root.context).getLanguageWords()
    val supportedSchema: SchemaModel.Supported = LanguagePrefs(binding.root.context).getLanguage()
    val appSetting: AppSetting = AppSchemaStore(binding.root.context).getAppSetting()

    val relatedAdapter = RelatedProductsAdapter()

    var onMoreClick: ((View) -> Unit)? = null
    var onRetry: (() -> Unit)? = null
    var onClick: (() -> Unit)? = null

    init {
        binding.titleView.text = (words.blocks.comments as Map<String, CharSequence>)["title"]
        when (AppStyles.productDetailsStyle.type) {
            ComponentsStyle.ProductDetailsType.NewDesign -> {
                // NewDesign joins two localized strings with a single space; for example, values
                // "X" and "Y" give "X Y".
                binding.moreText.text =
                    "${(words.blocks.footer as Map<String, Any?>)["more_from"]} ${(words.blocks.comments as Map<String, Any?>)["title"]}"
            }
            else -> {
                // Every other style shows the generic home "display_all" string instead.
                binding.moreText.text = (words.blocks.home as Map<String, CharSequence>)["display_all"]
            }
        }
        val padding = dpToPx(8f)
        // The spacing goes only on the right and bottom of each item, 8dp each. It is added once
        // here, so it does not accumulate.
        binding.relatedRecycler.addItemDecoration(
            SpacingItemDecoration(
                right = padding,
                bottom = padding
            )
        )
        binding.relatedRecycler.adapter = relatedAdapter
    }
}
