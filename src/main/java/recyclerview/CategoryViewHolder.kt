package recyclerview

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CategoryItemBinding
import app.di.LayoutSize
import com.elmerio.models.LanguageWords
import data.storage.LanguageWordsPrefs
import utils.LayoutUtils

class CategoryViewHolder(val binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
    var clickListener: ((Any?) -> Unit)? = null
    var selectListener: ((Any?) -> Unit)? = null
    val words: LanguageWords

    init {
        val context = binding.root.context
        // Words are read once per holder, not per bind, so a language change reaches only newly
        // created holders.
        words = LanguageWordsPrefs(context).getLanguageWords()
        // Replaces the inflated root's layout params before the holder is attached.
        binding.root.layoutParams = LayoutUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

}
