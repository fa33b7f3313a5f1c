package app.product.option

import androidx.recyclerview.widget.RecyclerView
import app.di.LayoutSize
import utils.LayoutUtils
import app.databinding.EditTextOptionBinding

public class EditTextViewHolder constructor(binding: EditTextOptionBinding, isMultiline: Boolean = false, isOnlyNumber: Boolean = false) : RecyclerView.ViewHolder(binding.root) {
  public final val binding: EditTextOptionBinding

  public final var onInputChanged: ((String, Long) -> Unit)? = null

  init {
    this.binding = binding
    binding.root.layoutParams = LayoutUtils.constraintParams(LayoutSize.FILL, LayoutSize.WRAP)
    val editText = binding.editText
    if (isOnlyNumber) {
      // inputType 2 is InputType.TYPE_CLASS_NUMBER, limiting the keyboard to digits.
      editText.inputType = 2
    }

    if (isMultiline) {
      // Multiline fields get a touch listener and a 90 to 180 dp height range, so long text
      // scrolls inside the field rather than growing the row.
      editText.setOnTouchListener(EditTextTouchListener(0))
      editText.minHeight = LayoutUtils.dpToPx(90.0f)
      editText.maxHeight = LayoutUtils.dpToPx(180.0f)
    } else {
      editText.maxLines = 1
      editText.setSingleLine(true)
    }
  }
}
