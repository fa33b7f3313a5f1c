/*
 * Order action result that wraps fetched OrderDetails. Equality and hash follow the wrapped
 * details, and parcelling writes only those details, so the inherited action fields are neither
 * compared nor stored.
 */
package order

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.OrderDetails
import store.cart.results.ResultParcelCreator

class GetOrderDetailsSuccess(val orderDetails: OrderDetails) : OrderActionItem() {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is GetOrderDetailsSuccess -> false
        orderDetails != other.orderDetails -> false
        else -> true
    }

    override fun hashCode(): Int = orderDetails.hashCode()

    override fun toString(): String = "GetOrdersDetailsSuccess(orderDetails=" + orderDetails + ")"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel layout is whatever OrderDetails writes, with no header of its own, and
        // ResultParcelCreator(21) must read it back the same way.
        orderDetails.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetOrderDetailsSuccess> = ResultParcelCreator(21) as Parcelable.Creator<GetOrderDetailsSuccess>
    }
}
