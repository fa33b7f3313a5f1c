/*
 * Order action result that holds only a message. Equality, hash and parcelling use just that
 * string, so the inherited action fields keep their defaults and are never compared or written.
 */
package order

import android.os.Parcel
import android.os.Parcelable
import store.cart.results.ResultParcelCreator

class CancelOrderSuccess(val message: String) : OrderActionItem() {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is CancelOrderSuccess -> false
        message != other.message -> false
        else -> true
    }

    override fun hashCode(): Int = message.hashCode()

    override fun toString(): String = "CancelOrderSuccess(message=" + message + ")"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
    }

    companion object {
        /**
         * ResultParcelCreator(19) rebuilds instances, so what it reads must match the single
         * string written above.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CancelOrderSuccess> = ResultParcelCreator(19) as Parcelable.Creator<CancelOrderSuccess>
    }
}
