/*
 * Holds a section header row. At construction the binding's items receive the language words read
 * once from storage. onRetry is a nullable callback that the owner sets.
 */
package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.LanguageWords
import data.storage.LanguageWordsPrefs
import app.databinding.SectionHeaderLoyaltyBinding

internal class ActionViewHolder(val binding : SectionHeaderLoyaltyBinding): RecyclerView.ViewHolder(binding.root) {
    val languageWords: LanguageWords = LanguageWordsPrefs(binding.root.context).getLanguageWords()

    init {
        binding.items = languageWords
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }

    var onRetry:(() -> Unit)? = null
}
