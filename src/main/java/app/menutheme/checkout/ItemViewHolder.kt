/*
 * Holds an item-count section binding and the language words loaded once when the holder is built.
 * Its root fills the width and wraps its height using linear layout params.
 */
package app.menutheme.checkout

import androidx.recyclerview.widget.RecyclerView

import app.databinding.SectionItemCountBinding
import app.di.LayoutSize
import utils.LayoutUtils
import data.storage.LanguageWordsPrefs

internal class ItemViewHolder(val binding: SectionItemCountBinding) : RecyclerView.ViewHolder(binding.root) {
    val languageWords = LanguageWordsPrefs(binding.root.context).getLanguageWords()
    init {
        binding.root.layoutParams = LayoutUtils.createLinearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }
}
