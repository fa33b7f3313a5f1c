package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.LanguageWords
import data.storage.LanguageWordsPrefs
import databinding.TextBinding

/**
 * The words are loaded from preferences once per holder, when it is created.
 */
internal class TextViewHolder(val binding: TextBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val languageWords: LanguageWords = LanguageWordsPrefs(binding.root.context).getLanguageWords()



}
