/*
 * A RecyclerView holder for a notification cell that loads the translated words once, when it is
 * created.
 */
package ui.languages

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CellNotificationBinding
import app.di.LayoutSize
import data.storage.LanguageWordsPrefs
import extensions.createLayoutParams

class LanguageWordsViewHolder(val binding: CellNotificationBinding) :
    RecyclerView.ViewHolder(binding.root){
    /**
     * Parses the stored words, or the bundled file, once for each holder rather than once per
     * bind.
     */
    val languageWords = LanguageWordsPrefs(binding.root.context).languageWords

    init {
        binding.root.layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }
}
