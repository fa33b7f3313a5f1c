/*
 * Fragment action that reports a reorder result with a message and a Long cartId. Equality and
 * hash cover both fields. writeToParcel writes the string first and then the long, and
 * ResultParcelCreator(22) must read them back in that order.
 */
package order

import android.os.Parcel
import android.os.Parcelable
import store.cart.results.ResultParcelCreator
import app.network.FragmentAction

class ReOrderSuccess(val message: String, val cartId: Long) : FragmentAction {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ReOrderSuccess -> false
        message != other.message -> false
        cartId != other.cartId -> false
        else -> true
    }

    override fun hashCode(): Int {
        val result = message.hashCode()
        // The hashes combine with a multiplier of 31, so a message hash h and cartId 5 give h * 31
        // + 5.
        return result * 31 + cartId.hashCode()
    }

    override fun toString(): String = "ReOrderSuccess(message=" + message + ", cartId=" + cartId + ")"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeLong(cartId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReOrderSuccess> = ResultParcelCreator(22) as Parcelable.Creator<ReOrderSuccess>
    }
}
