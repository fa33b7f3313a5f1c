/*
 * Forwards a tap to the adapter's current callback for the bound point. Variant 0 calls
 * onRedeemClick, any other variant calls onPointClick, and a null callback does nothing.
 */
package app.loyalty

import android.view.View
import com.elmerio.models.LoyaltyProgram

class LoyaltyPointClickListener(
    private val adapter: LoyaltyPointAdapter,
    private val point: LoyaltyProgram.Point,
    private val variant: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (variant) {
            0 -> adapter.onRedeemClick?.invoke(point)
            else -> adapter.onPointClick?.invoke(point)
        }
    }
}
