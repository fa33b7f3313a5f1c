/*
 * Prepares the product summary row: it strikes through the price text, rounds the product image
 * corners by 8dp and labels the quantity with the localized word. Quantity changes come in through
 * onQuantityChange and go out as text through onItemClick.
 */
package app.product.option

import android.content.Context.MODE_PRIVATE
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SectionInfoProductOptionBinding
import app.di.LayoutSize
import data.storage.AppSchemaStore
import data.storage.LanguageWordsPrefs
import preferences.PreferenceNames
import utils.LayoutUtils

class ProductSummaryViewHolder(val binding: SectionInfoProductOptionBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The settings, words and currency symbol are each read from storage once, when the holder is
     * built.
     */
    val settings = AppSchemaStore(binding.root.context).getAppSetting()
    private val languageWords = LanguageWordsPrefs(binding.root.context).getLanguageWords()
    val currencySymbol = binding.root.context
        .getSharedPreferences(PreferenceNames.defaultPreferencesName(binding.root.context), MODE_PRIVATE)
        .getString("current_symbol", "SAR") ?: "SAR"
    var onItemClick: ((String) -> Unit)? = null

    /** The quantity picker's change; reported through [onItemClick] with the new quantity. */
    fun onQuantityChange(quantity: Int) {
        // The quantity is sent as its decimal string, so 3 becomes "3". With no onItemClick set,
        // the change is dropped.
        onItemClick?.invoke(quantity.toString())
    }

    init {
        binding.root.layoutParams = LayoutUtils.recyclerLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        binding.tvPrice.apply {
            // ORs in the strike-through flag, so the other paint flags stay as they were.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        val radius = LayoutUtils.dpToPxFloat(8f)
        LayoutUtils.setCornerRadii(binding.ivProduct, radius, radius, radius, radius)
        val quantityText = languageWords.pages.products["quantity"]
        binding.tvProductQuantity.text = quantityText
    }
}
