/*
 * Holds the currency settings row. When built, it sizes the row to the full width and 45 dp high
 * and fills the title from the stored language words. It also keeps a CurrencyPrefs instance built
 * from the row's context and a click callback that callers may set.
 */
package app.settings.list

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CurrencyItemBinding
import app.di.LayoutSize
import utils.LayoutUtils
import data.storage.CurrencyPrefs
import data.storage.LanguageWordsPrefs

/**
 * ViewHolder for currency item
 */
class CurrencyViewHolder(
    val binding: CurrencyItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }

    val currencyProvider = CurrencyPrefs(binding.root.context)
    var onClick: (() -> Unit)? = null

    init {
        // If the common titles or the currency key are missing, the ?. chain yields null and the
        // title is left empty.
        val languageWords = LanguageWordsPrefs(binding.root.context).getLanguageWords()

        // Full-width row with a fixed height
        binding.root.layoutParams = LayoutUtils.itemLayoutParams(LayoutSize.FILL, height = LayoutUtils.dpToPx(45f))

        // Set title text
        binding.titleText.text = languageWords.common?.titles?.get("currency")?.toString()
    }
}
