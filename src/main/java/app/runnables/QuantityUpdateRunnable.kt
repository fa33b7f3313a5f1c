/*
 * Applies a typed quantity to a QuantityItemView each time it runs. It reads the text captured at
 * construction and caps it at the view's maxQuantity. Otherwise it syncs the view's quantity and
 * notifies its listener.
 */
package app.runnables

import android.text.Editable
import app.databinding.QuantityBinding
import com.elmerio.views.QuantityItemView
import toast.ToastStyle
import utils.ToastUtils

/**
 * The debounced update of a typed quantity: a count above the view's limit is shown back as the
 * limit with a toast; a count that differs from the view's quantity becomes its quantity and is
 * reported through onChangeQuantity.
 */
class QuantityUpdateRunnable(
    val text: Editable?,
    val view: QuantityItemView,
    val binding: QuantityBinding,
    val type: Int,
    val flags: Int
) : Runnable {
    override fun run() {
        // Does nothing if the field is empty or not a whole number.
        val value = text?.toString()?.toIntOrNull() ?: return
        view.apply {
            // A maxQuantity of 0 means no limit. For example, 12 with max 10 is capped, but 12
            // with max 0 is accepted.
            if (value > maxQuantity && maxQuantity != 0) {
                ToastUtils.showToast(container.root.context, languageWords.mobileApp.strings["you_cant_increase_quantity"], ToastStyle.DANGER)
                // Writing the limit back only changes the field's text; the view's quantity is
                // left as it was.
                binding.counterInput.setText(maxQuantity.toString())
            } else if (value != quantity) {
                // The equality check avoids reporting a count the view already holds, such as
                // re-typing 3 when quantity is 3.
                quantity = value
                // The listener is optional; the quantity above is updated even when it is null.
                onChangeQuantity?.invoke(value)
            }
        }
    }
}
