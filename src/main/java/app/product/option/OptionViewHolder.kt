/*
 * Wraps a file-upload row that fills the width and wraps its height. It holds two id-based
 * listeners, which OptionClickListener calls for select (type 0) and for remove (other types),
 * plus two option-level callbacks. None of them are invoked in this class itself.
 */
package app.product.option

import androidx.recyclerview.widget.RecyclerView
import data.storage.LanguageWordsPrefs
import app.di.LayoutSize
import utils.LayoutUtils
import app.databinding.SectionUploadFileBinding
import com.elmerio.models.ProductOption

public class OptionViewHolder(binding: SectionUploadFileBinding) : RecyclerView.ViewHolder(binding.root) {
  public final val binding: SectionUploadFileBinding

  public final var optionSelectListener: ((Long) -> Unit)? = null

  public final var optionRemoveListener: ((Long) -> Unit)? = null

  /** Called when the pick-file button is tapped. */
  public final var onOptionSelect: (() -> Unit)? = null

  /** Called with the option whose picked file is removed. */
  public final var onOptionRemove: ((ProductOption) -> Unit)? = null

  init {
    this.binding = binding
    val root = binding.root
    LanguageWordsPrefs(root.context).getLanguageWords()
    root.layoutParams = LayoutUtils.constraintParams(LayoutSize.FILL, LayoutSize.WRAP)
  }
}
