/*
 * Event carrying the single branch returned after assigning shipping.
 */
package app.events

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.Branch
import qrpreview.BaseResponse

data class OnPostAssignShippingSuccess(

    val branch : Branch

): BaseResponse(){

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // No count is written: tag 2 of ParcelCreatorFactory reads exactly one Branch back.
        branch.writeToParcel(out, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<OnPostAssignShippingSuccess> =
            ParcelCreatorFactory(2) as Parcelable.Creator<OnPostAssignShippingSuccess>
    }
}
