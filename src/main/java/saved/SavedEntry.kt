/*
 * A Parcelable result whose CREATOR is a ModelCreator for type 28. Writing adds no data, and
 * describeContents reports no special objects.
 */
package saved

import android.os.Parcel
import app.product.details.ModelCreator
import qrpreview.BaseResponse

/**
 * A result that ModelCreator builds straight from the parcel (type 28). No screen sends or handles
 * one, so it has no fields and writes nothing.
 */
class SavedEntry(parcel: Parcel) : BaseResponse() {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = Unit

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, where Android's Parcelable lookup finds
         * it.
         */
        @JvmField
        val CREATOR = ModelCreator(28)
    }
}
