/*
 * Event carrying the user's saved addresses, written as a count followed by each Branch.
 */
package app.events

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.Branch
import qrpreview.BaseResponse

data class OnGetMyAddressSuccess(

    val address : ArrayList<Branch>

) : BaseResponse() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Tag 1 of ParcelCreatorFactory reads the count, then that many items through
        // Branch.CREATOR, so the two must stay in step.
        out.writeInt(address.size)
        for (branch in address) {
            branch.writeToParcel(out, flags)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<OnGetMyAddressSuccess> =
            ParcelCreatorFactory(1) as Parcelable.Creator<OnGetMyAddressSuccess>
    }
}
