/*
 * Wraps fetched product details as a parcelable response; unparceling uses a creator obtained from
 * the shared factory.
 */
package app.products.search

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.ProductDetails
import app.events.ParcelCreatorFactory
import qrpreview.BaseResponse

data class GetProductDetailsSuccess(val productsDetails: ProductDetails) : BaseResponse() {
    override fun describeContents(): Int = 0
    /**
     * No header or count is written before the details, so the parcel holds exactly the details'
     * own layout.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = productsDetails.writeToParcel(out, flags)
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetProductDetailsSuccess> =
            ParcelCreatorFactory(13) as Parcelable.Creator<GetProductDetailsSuccess>
    }
}
