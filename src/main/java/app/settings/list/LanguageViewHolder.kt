/*
 * Holds the language settings row. When built, it sizes the row to the full width and 45 dp high
 * and fills the title from the stored language words. It also keeps the language read from
 * LanguagePrefs and a click callback that callers may set.
 */
package app.settings.list

import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconTwoTextBinding
import app.di.LayoutSize
import utils.LayoutUtils
import data.storage.LanguagePrefs
import data.storage.LanguageWordsPrefs

/**
 * ViewHolder for Language item
 */
class LanguageViewHolder(
    val binding: IconTwoTextBinding,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * Fetched once, when the holder is built.
     */
    val supportedSchemas = LanguagePrefs(binding.root.context).getLanguage()
    var onClick: (() -> Unit)? = null

    init {
        // A missing common titles map or language key yields null, which leaves the title empty.
        val languageWords = LanguageWordsPrefs(binding.root.context).getLanguageWords()

        // Full-width row with a fixed height
        binding.root.layoutParams = LayoutUtils.itemLayoutParams(LayoutSize.FILL, height = LayoutUtils.dpToPx(45f))

        // Set title text
        binding.titleView.text = languageWords.common?.titles?.get("language")?.toString()
    }
}
