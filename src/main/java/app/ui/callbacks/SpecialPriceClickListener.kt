/*
 * Click listener for the special-price success sheet: kind 0 runs onClose only, and other kinds
 * run onContinue and then dismiss the sheet.
 */
package app.ui.callbacks

import android.view.View
import com.elmerio.features.store.cart.subControllers.SpecialPriceSuccessSheetFragment

class SpecialPriceClickListener(private val fragment: SpecialPriceSuccessSheetFragment, private val kind: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when(kind){
            0->{
                (fragment).apply {
                    // This branch does not dismiss the sheet itself; a null onClose does nothing.
                    onClose?.invoke()
                }
            }else->{
                (fragment).apply {
                    onContinue?.invoke()
                    dismissSheet()
                }
            }
        }
    }
}
