package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.LanguageWords
import data.storage.LanguageWordsPrefs
import databinding.RecyclerBinding
import adapters.NestedAdapter

/**
 * Holds a nested list. The adapter is created once per holder and attached in init, so every bind
 * reuses the same adapter instance.
 */
internal class NestedListViewHolder(val binding: RecyclerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val adapter = NestedAdapter()
    /**
     * The words are read from preferences once, when the holder is built, not on each bind.
     */
    val languageWords: LanguageWords = LanguageWordsPrefs(binding.root.context).getLanguageWords()

    var onItemClick: ((Any?) -> Unit)? = null
    var onItemLongClick: ((Any?) -> Unit)? = null


    init {
        binding.recyclerView.adapter = adapter
    }
}
