/*
 * Result carrying the cart item count, written to a parcel as a single int.
 */
package store.cart.results

import android.os.Parcel
import android.os.Parcelable
import app.events.ParcelCreatorFactory
import qrpreview.BaseResponse

data class GetCartItemsCountSuccess(val cartItemsCount: Int) : BaseResponse() {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, i: Int) { out.writeInt(cartItemsCount) }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GetCartItemsCountSuccess> =
            ParcelCreatorFactory(29) as Parcelable.Creator<GetCartItemsCountSuccess>
    }
}
