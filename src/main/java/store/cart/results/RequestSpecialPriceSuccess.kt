/*
 * Success result holding the special price quote, parcelled as the quote's own data.
 */
package store.cart.results

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.RequestPriceQuote
import qrpreview.BaseResponse

data class RequestSpecialPriceSuccess(val quote: RequestPriceQuote) : BaseResponse() {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, i: Int) { quote.writeToParcel(out, i) }

    companion object {
        /**
         * Kind 8 rebuilds the quote through RequestPriceQuote.CREATOR, so its write and read
         * layouts must stay in step.
         */
        @JvmField val CREATOR: Parcelable.Creator<RequestSpecialPriceSuccess> =
            ResultParcelCreator(8) as Parcelable.Creator<RequestSpecialPriceSuccess>
    }
}
