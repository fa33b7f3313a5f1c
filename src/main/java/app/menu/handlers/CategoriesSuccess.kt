/*
 * Wraps the store's category list as a parcelable response. writeToParcel uses SharedUtils to
 * write the list size and get an iterator, then writes each StoreCategory in order. CREATOR comes
 * from ParcelCreatorFactory with argument 10.
 */
package app.menu.handlers

import android.os.Parcel
import android.os.Parcelable
import app.events.ParcelCreatorFactory
import app.support.SharedUtils
import com.elmerio.models.StoreCategory
import qrpreview.BaseResponse

data class CategoriesSuccess(val categories: ArrayList<StoreCategory>) : BaseResponse() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writes the list size, then each category
        val iterator = SharedUtils.writeSizeAndIterate(categories as ArrayList<Any?>, out)
        while (iterator.hasNext()) {
            (iterator.next() as StoreCategory).writeToParcel(out, flags)
        }
    }

    override fun toString(): String = "GetCategoriesSuccess(categories=$categories)"

    companion object {
        /**
         * The reader behind this creator must read back the same layout: the size first, then that
         * many categories.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CategoriesSuccess> = ParcelCreatorFactory(10) as Parcelable.Creator<CategoriesSuccess> as Parcelable.Creator<CategoriesSuccess>
    }
}
