/*
 * Handles the keyboard Done action on a product quantity field. It hides the keyboard, clears
 * focus, saves the counter's quantity into the product, and sends id, notes, quantity and mapped
 * options to the holder's optionsHelper. It always returns false, so the editor's default handling
 * still runs.
 */
package app.options

import android.view.KeyEvent
import android.widget.TextView
import app.di.OptionsCostUtils
import com.elmerio.models.ProductDetails
import com.elmerio.views.widgets.ElmerioCounterEditText
import utils.LayoutUtils

class QuantityEditorActionListener(
    private val quantityInput: ElmerioCounterEditText,
    private val details: ProductDetails,
    private val owner: ProductOptionsViewHolder
) : TextView.OnEditorActionListener {

    override fun onEditorAction(
        view: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId == 6) {
            LayoutUtils.hideKeyboard(quantityInput)
            // Turning focusability off and then back on takes focus away from the field while
            // leaving it editable on the next touch.
            quantityInput.isFocusableInTouchMode = false
            quantityInput.isFocusable = false
            quantityInput.isFocusableInTouchMode = true
            quantityInput.isFocusable = true
            details.quantity = owner.binding.quantityView.quantity
            val handlePriceChanged =
                owner.optionsHelper ?: return false
            handlePriceChanged(
                details.id,
                details.notes ?: "",
                details.quantity ?: 1,
                OptionsCostUtils.mapSelectedOptions(
                    details.copySelectedOption(details.selectedOptions),
                    details.options ?: arrayListOf()
                )
            )
        }
        return false
    }
}
