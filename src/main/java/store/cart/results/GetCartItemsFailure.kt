/*
 * Failure result holding an error message, parcelled as one string that ResultParcelCreator kind 0
 * reads back.
 */
package store.cart.results

import android.os.Parcel
import android.os.Parcelable
import qrpreview.BaseResponse

data class GetCartItemsFailure(val message: String) : BaseResponse() {
    override fun describeContents() = 0
    /**
     * Writes only the message, matching the single string read on the other side.
     */
    override fun writeToParcel(out: Parcel, i: Int) { out.writeString(message) }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GetCartItemsFailure> =
            ResultParcelCreator(0) as Parcelable.Creator<GetCartItemsFailure>
    }
}
