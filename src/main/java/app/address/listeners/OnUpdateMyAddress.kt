/*
 * Event carrying an updated Branch. ResponseHandler dispatches it with any non-zero type when an
 * update request returns data. Parcel writing is delegated to the Branch, and reading is left to
 * the shared ParcelCreator.
 */
package app.address.listeners

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.Branch
import app.ralbeZa.ParcelCreator
import qrpreview.BaseResponse

data class OnUpdateMyAddress(val address: Branch) : BaseResponse(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, i: Int) {
        // Write the Parcelable object to the given Parcel
        address.writeToParcel(out, i)
    }
    /**
     * The CREATOR must read back exactly what writeToParcel writes, which is only the Branch's own
     * data.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnUpdateMyAddress> = ParcelCreator(26) as Parcelable.Creator<OnUpdateMyAddress>
    }
}
