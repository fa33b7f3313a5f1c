/*
 * Carries a share message as a parcelable BaseResponse whose parcel is that one string.
 * ParcelCreatorFactory with the number 22 supplies the creator.
 */
package app.blog.events

import android.os.Parcel
import android.os.Parcelable
import app.events.ParcelCreatorFactory
import qrpreview.BaseResponse

data class OnShareArticle(val message: String) : BaseResponse() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<OnShareArticle> =
            ParcelCreatorFactory(22) as Parcelable.Creator<OnShareArticle>
    }
}
