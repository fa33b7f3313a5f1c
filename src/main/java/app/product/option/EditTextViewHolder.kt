/*
 * Builds a list row around one input field that fills the width and wraps its height. The
 * constructor fixes the field as numeric or free text, and as one-line or a taller multi-line box.
 * onInputChanged is only stored here.
 */
package app.product.option

import androidx.recyclerview.widget.RecyclerView
import app.di.LayoutSize
import utils.LayoutUtils
import app.databinding.SectionItemInputFieldBinding
import com.elmerio.models.ProductOption

public class EditTextViewHolder constructor(binding: SectionItemInputFieldBinding, isMultiline: Boolean = false, isNumber: Boolean = false) : RecyclerView.ViewHolder(binding.root) {
  public final val binding: SectionItemInputFieldBinding

  public final var onInputChanged: ((ProductOption, String) -> Unit)? = null

  init {
    this.binding = binding
    binding.root.layoutParams = LayoutUtils.constraintParams(LayoutSize.FILL, LayoutSize.WRAP)
    val editText = binding.etInputField
    if (isNumber) {
      // 2 is the Android InputType number class, so the keyboard offers digits.
      editText.inputType = 2
    }

    if (isMultiline) {
      editText.setOnTouchListener(EditTextTouchListener(0))
      editText.minHeight = LayoutUtils.dpToPx(90.0f)
      editText.maxHeight = LayoutUtils.dpToPx(180.0f)
    } else {
      editText.maxLines = 1
      editText.setSingleLine(true)
    }
  }
}
