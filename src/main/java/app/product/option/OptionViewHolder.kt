package app.product.option

import androidx.recyclerview.widget.RecyclerView
import data.storage.LanguageWordsPrefs
import app.di.LayoutSize
import utils.LayoutUtils
import app.databinding.OptionBinding2

public class OptionViewHolder(binding: OptionBinding2) : RecyclerView.ViewHolder(binding.root) {
  public final val binding: OptionBinding2

  public final var optionSelectListener: ((Long) -> Unit)? = null

  public final var optionRemoveListener: ((Long) -> Unit)? = null

  init {
    this.binding = binding
    val root = binding.root
    // The loaded words are not stored or bound; this only reads the saved language words.
    LanguageWordsPrefs(root.context).getLanguageWords()
    // Fills the parent's width and wraps its height, like the other option rows.
    root.layoutParams = LayoutUtils.constraintParams(LayoutSize.FILL, LayoutSize.WRAP)
  }
}
