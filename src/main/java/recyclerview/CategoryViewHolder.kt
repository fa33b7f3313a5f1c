/*
 * Row holder for a category list that loads the stored LanguageWords once at creation and sizes
 * its root itself; the four nullable callbacks are left for the adapter to assign.
 */
package recyclerview

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CategoryItemBinding
import app.di.LayoutSize
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreCategory
import data.storage.LanguageWordsPrefs
import utils.LayoutUtils

class CategoryViewHolder(val binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
    var clickListener: ((Any?) -> Unit)? = null
    var selectListener: ((Any?) -> Unit)? = null
    var onCategoryClick: ((StoreCategory) -> Unit)? = null
    var onSubcategoryClick: ((StoreCategory) -> Unit)? = null
    val words: LanguageWords

    init {
        val context = binding.root.context
        words = LanguageWordsPrefs(context).getLanguageWords()
        // This overwrites the inflated layout params so that each row fills the parent's width and
        // wraps its height.
        binding.root.layoutParams = LayoutUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

}
