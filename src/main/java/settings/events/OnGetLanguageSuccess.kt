/*
 * Wraps an optional supported language as a parcelable response; a leading int flag, 0 for null
 * and 1 otherwise, tells the reader whether language data follows.
 */
package settings.events

import android.os.Parcel
import com.elmerio.models.appArchitecture.SchemaModel
import qrpreview.BaseResponse

data class OnGetLanguageSuccess(val lang: SchemaModel.Supported?): BaseResponse(){

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (lang == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            lang.writeToParcel(out, flags)
        }
    }

    companion object{
        @JvmField
        val CREATOR = OnLanguageSuccessCreator()
    }
}
