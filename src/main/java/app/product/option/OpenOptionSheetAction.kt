/*
 * A click action that opens the single-choice bottom sheet for an option, starting from the
 * holder's current value. The sheet's picks are routed back to the row through
 * OptionItemChangeHandler.
 */
package app.product.option

import android.view.View
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment
import com.elmerio.models.ProductOption
import session.OptionBundleFactory
import utils.LayoutUtils

class OpenOptionSheetAction(
    private val option: ProductOption,
    private val holder: OptionValueViewHolder
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        // If the holder's context does not lead to a MainActivity, invoke returns before show, so
        // the sheet is built but never displayed.
        SelectOptionBottomSheetFragment().apply {
            onSingleOptionSelected = OptionItemChangeHandler(holder, option, this)
            arguments = OptionBundleFactory.createArguments(option, holder.selectedValue, true)
        }.show((LayoutUtils.findActivity(holder.binding.root.context) as? MainActivity)?.supportFragmentManager?:return, "SelectOptionBottomSheetFragment")
    }
}
