/*
 * Event carrying home-page components, written to a Parcel as a count followed by each component.
 */
package app.events

import android.os.Parcel
import android.os.Parcelable
import app.ralbeZa.ParcelCreator
import com.elmerio.models.HomePageModel
import qrpreview.BaseResponse

data class GetHomePageSuccess(
    val components: ArrayList<HomePageModel>,
) : BaseResponse() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // ParcelCreator with tag 28 reads this back, so it must consume the same layout; an empty
        // list writes only 0.
        out.writeInt(components.size)
        for (component in components) {
            component.writeToParcel(out, flags)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<GetHomePageSuccess> =
            ParcelCreator(28) as Parcelable.Creator<GetHomePageSuccess>
    }
}
