package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.LanguageWords
import data.storage.LanguageWordsPrefs
import databinding.RecyclerBinding
import adapters.HorizontalAdapter

/**
 * Holds a horizontal list. The adapter is created once per holder and attached in init, so every
 * bind reuses that same instance.
 */
internal class
HorizontalListViewHolder(val binding: RecyclerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val adapter = HorizontalAdapter()
    // The words are loaded once at construction, not on each bind.
    val languageWords: LanguageWords = LanguageWordsPrefs(binding.root.context).getLanguageWords()

    var onItemClick: ((Any?) -> Unit)? = null
    var onItemLongClick: ((Any?) -> Unit)? = null


    init {
        binding.recyclerView.adapter = adapter

    }


}
