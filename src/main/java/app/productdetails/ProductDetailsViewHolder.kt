/*
 * Drives the main product-details row. At construction it reads localized words and app settings,
 * fills the title, read-more, item-options and quick-edit labels, paints the primary-color
 * background and prepares the description WebView. The owner assigns the nullable callbacks
 * afterward. The numbered action objects forward option events to the options view, and price
 * updates to `onPriceChanged`, which they read when invoked.
 */
package app.productdetails

import android.graphics.Color
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import data.storage.AppSchemaStore
import data.storage.LanguageWordsPrefs
import utils.LayoutUtils
import app.databinding.ProductDetailsItemBinding
import ok.OptionsAdapter
import ok.VariantsAdapter
import adapters.PaymentMethodAdapter as MediaAdapter

class ProductDetailsViewHolder(val binding: ProductDetailsItemBinding) : RecyclerView.ViewHolder(binding.root) {

    // Dependencies
    val languageWords = LanguageWordsPrefs(binding.root.context).getLanguageWords()
    val appSetting = AppSchemaStore(binding.root.context).getAppSetting()
    val optionsAdapter = OptionsAdapter(0)
    val colorAdapter = VariantsAdapter()
    val listAdapter = MediaAdapter(7)


    // Callbacks
    var onPrimaryAction: (() -> Unit)? = null
    var onSecondaryAction: (() -> Unit)? = null
    /**
     * Called by ProductDetailsTripleAction's default branch with the total and the previous price,
     * and read at invoke time, so it may be assigned at any point before a price update.
     */
    var onPriceChanged: ((String, String) -> Unit)? = null
    var onOptionClick: ((Any?) -> Unit)? = null
    var onColorClick: ((Any?) -> Unit)? = null
    var onImageClick: ((Any?) -> Unit)? = null
    var onVariantClick: ((Any?) -> Unit)? = null
    var onMediaClick: ((Any?) -> Unit)? = null
    var onSizeClick: ((Any?) -> Unit)? = null
    var onLayoutChanged: ((Any?, Any?) -> Unit)? = null
    var onFilterChanged: ((Any?, Any?) -> Unit)? = null


    /**
     * Kotlin runs initializers in declaration order, so this block sees the fields above but runs
     * before the option actions declared below are assigned.
     */
    init {

        // Labels
        binding.viewPrimaryBackground.setBackgroundColor(LayoutUtils.primaryColor())
        val home = languageWords.mobileApp.strings
        binding.tvProductDetails.setText(home["product_details"])
        val productWordsAdsBla = languageWords.pages.products
        binding.tvReadMore.setText(productWordsAdsBla["read_more"])
        val headerWords = languageWords.pages.cart
        binding.tvItemOptions.setText(headerWords["item_options"])

        // Edit
        val editWords = languageWords.pages.products
        binding.tvQuickEdit.setText(editWords["quick_edit"])

        // Web view
        WebView.setWebContentsDebuggingEnabled(false)
        // The static debugging call just above applies to every WebView in the app process, not
        // only this one.
        binding.webView.setScrollContainer(false)
        binding.webView.settings.setDomStorageEnabled(true)
        binding.webView.setBackgroundColor(Color.TRANSPARENT)

        // This holder passes 0 to its client and layout listener, where CommentsViewHolder passes
        // 1.
        binding.webView.webViewClient = ProductWebViewClient(0)
        binding.webView.addOnLayoutChangeListener(WebViewLayoutListener(binding.webView, this, binding, 0))

    }

    // Option callbacks
    val cacheSelectedOptionsAction = ProductDetailsAction(this, 0)
    val imageOptionAction = ProductDetailsPairAction(this, 0)
    val locationOptionAction = ProductDetailsTripleAction(this, 0)
    val countOptionAction = ProductDetailsPairAction(this, 1)
    val fileOptionAction = ProductDetailsTripleAction(this, 1)
    val colorOptionAction = ProductDetailsPairAction(this, 2)
    val optionChangedAction = ProductDetailsAction(this, 1)

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
