package app.loyalty

import android.view.View
import com.elmerio.models.LoyaltyProgram

// mode 0 opens the prize's product (only when it has one), mode 1 triggers the redeem callback
class PrizeClickListener private constructor(
    private val mode: Int,
    private val prize: LoyaltyProgram.PrizeItem,
    private val owner: PrizeItemAdapter
) : View.OnClickListener {

    /**
     * The argument order alone picks the mode: prize first gives mode 0, and adapter first gives
     * mode 1.
     */
    constructor(prize: LoyaltyProgram.PrizeItem, owner: PrizeItemAdapter) : this(0, prize, owner)

    constructor(owner: PrizeItemAdapter, prize: LoyaltyProgram.PrizeItem) : this(1, prize, owner)

    override fun onClick(v: View?) {
        when (mode) {
            // A prize without a productID ignores the click.
            0 -> if (prize.productID != null) owner.onItemClick?.invoke(prize)
            else -> owner.onRedeemClick?.invoke(prize)
        }
    }
}
