/*
 * Event carrying a newly added Branch. ResponseHandler dispatches it with type 0 when an add
 * request returns data. Parcel writing is delegated wholly to the Branch, and reading is left to
 * the shared ParcelCreator.
 */
package app.address.listeners

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.Branch
import app.ralbeZa.ParcelCreator
import qrpreview.BaseResponse

data class OnAddNewAddress(val address: Branch) : BaseResponse(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, i: Int) {
        address.writeToParcel(out, i)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnAddNewAddress> = ParcelCreator(25) as Parcelable.Creator<OnAddNewAddress>
    }
}
