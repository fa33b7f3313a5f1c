/*
 * Wraps a loaded list of store-about entries as a parcelable response: the item count is written
 * first, then each entry in list order.
 */
package settings.events

import android.os.Parcel
import app.product.details.ModelCreator
import com.elmerio.models.StoreAbout
import qrpreview.BaseResponse

data class GetStoreAboutSuccess(val storeAboutList:ArrayList<StoreAbout>): BaseResponse(){

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(storeAboutList.size)
        for (item in storeAboutList) {
            item.writeToParcel(out, flags)
        }
    }

    companion object{
        @JvmField
       val CREATOR = ModelCreator(24)
    }
}
