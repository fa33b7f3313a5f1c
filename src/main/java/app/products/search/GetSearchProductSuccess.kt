/*
 * Wraps a list of searched products as a parcelable response; writing emits a count followed by
 * each product, and unparceling uses a creator from the shared factory.
 */
package app.products.search

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.Product
import app.events.ParcelCreatorFactory
import qrpreview.BaseResponse

data class GetSearchProductSuccess(val products: ArrayList<Product>) : BaseResponse() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The size goes first so a reader knows how many entries follow; an empty list writes only
        // 0.
        out.writeInt(products.size)
        for (product in products) {
            out.writeParcelable(product, flags)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetSearchProductSuccess> =
            ParcelCreatorFactory(14) as Parcelable.Creator<GetSearchProductSuccess>
    }
}
