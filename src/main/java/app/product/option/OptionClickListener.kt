/*
 * Forwards a click with the option id to the holder's remove listener when type is non-zero, and
 * otherwise to its select listener. A null listener means nothing happens.
 */
package app.product.option

import android.view.View
import com.elmerio.models.ProductOption

public class OptionClickListener(public val holder: OptionViewHolder, public val option: ProductOption, public val type: Int) : View.OnClickListener {
  override fun onClick(view: View) {
    if (type != 0) {
      holder.optionRemoveListener?.invoke(option.id)
    } else {
      holder.optionSelectListener?.invoke(option.id)
    }
  }
}
