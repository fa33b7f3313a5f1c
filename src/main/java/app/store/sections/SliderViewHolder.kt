/*
 * Sets up the famous-brands row. It loads the language words from preferences when the holder is
 * built, then attaches one spacing decoration and a FamousBrandAdapter to the list.
 */
package app.store.sections

import androidx.recyclerview.widget.RecyclerView
import data.storage.LanguageWordsPrefs
import com.elmerio.models.LanguageWords
import app.categories.FamousBrandAdapter
import app.databinding.SectionCustomCategoriesFamousBrandsBinding
import utils.LayoutUtils
import decorations.SpacingItemDecoration

class SliderViewHolder(val binding: SectionCustomCategoriesFamousBrandsBinding) : RecyclerView.ViewHolder(binding.root) {
    val languageWords: LanguageWords = LanguageWordsPrefs(binding.root.context).getLanguageWords()
    val adapter = FamousBrandAdapter()
    var listener: ((Any) -> Unit)? = null

    init {
        binding.recyclerView.apply {
            // Clearing first leaves exactly one spacing decoration, sized by LayoutUtils.dp(4f),
            // on the list.
            while (itemDecorationCount > 0) removeItemDecorationAt(0)
            val t= LayoutUtils.dp(4f)
            addItemDecoration(
                SpacingItemDecoration(
                    spacing = t
                )
            )
            // The name is qualified so that the holder's adapter field, not the RecyclerView's own
            // adapter property, is the value assigned.
            adapter = this@SliderViewHolder.adapter
        }
    }
}
