/*
 * Event carrying the address list left after a delete, written as a count followed by each Branch.
 */
package app.events

import android.os.Parcel
import android.os.Parcelable
import app.ralbeZa.ParcelCreator
import com.elmerio.models.Branch
import qrpreview.BaseResponse

data class OnDeleteMyAddressSuccess(

    val address : ArrayList<Branch>

) : BaseResponse() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // ParcelCreator with tag 29 reads this back, so it must consume the same layout; an empty
        // list writes only 0.
        out.writeInt(address.size)
        for (branch in address) {
            branch.writeToParcel(out, flags)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<OnDeleteMyAddressSuccess> =
            ParcelCreator(29) as Parcelable.Creator<OnDeleteMyAddressSuccess>
    }
}
