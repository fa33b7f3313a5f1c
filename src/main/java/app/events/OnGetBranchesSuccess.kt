/*
 * Event carrying loaded branches, written as a count followed by each Branch.
 */
package app.events

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.Branch
import qrpreview.BaseResponse

data class OnGetBranchesSuccess(

    val branches: ArrayList<Branch>

) : BaseResponse() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Tag 0 of ParcelCreatorFactory reads the count, then that many items through
        // Branch.CREATOR, so the two must stay in step.
        out.writeInt(branches.size)
        for (branch in branches) {
            branch.writeToParcel(out, flags)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<OnGetBranchesSuccess> =
            ParcelCreatorFactory(0) as Parcelable.Creator<OnGetBranchesSuccess>
    }
}
