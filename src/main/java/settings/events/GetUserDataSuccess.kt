/*
 * Wraps a loaded user as a parcelable response whose parcel holds only what the user writes for
 * itself.
 */
package settings.events

import android.os.Parcel
import app.product.details.ModelCreator
import com.elmerio.models.User
import qrpreview.BaseResponse

data class GetUserDataSuccess (val user: User) : BaseResponse() {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        user.writeToParcel(out, flags)
    }

    companion object{
        @JvmField
       val CREATOR = ModelCreator(25)
    }
}
