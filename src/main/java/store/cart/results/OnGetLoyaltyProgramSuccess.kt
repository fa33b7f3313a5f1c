/*
 * Success result wrapping the loyalty program, parcelled entirely by the program's own
 * writeToParcel.
 */
package store.cart.results

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.LoyaltyProgram
import qrpreview.BaseResponse

data class OnGetLoyaltyProgramSuccess(val loyaltyProgram: LoyaltyProgram) : BaseResponse() {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, i: Int) { loyaltyProgram.writeToParcel(out, i) }

    companion object {
        /**
         * Kind 4 in ResultParcelCreator rebuilds it with LoyaltyProgram.CREATOR; kind 15 reads its
         * payload the same way.
         */
        @JvmField val CREATOR: Parcelable.Creator<OnGetLoyaltyProgramSuccess> =
            ResultParcelCreator(4) as Parcelable.Creator<OnGetLoyaltyProgramSuccess>
    }
}
