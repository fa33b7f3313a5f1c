/*
 * Holds a loyalty title row. It only reads the stored language words when created, and leaves
 * filling the binding to the caller.
 */
package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.LanguageWords
import data.storage.LanguageWordsPrefs
import app.databinding.SectionLoyaltyTitleBinding

internal class TextViewHolder(val binding: SectionLoyaltyTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val languageWords: LanguageWords = LanguageWordsPrefs(binding.root.context).getLanguageWords()



}
