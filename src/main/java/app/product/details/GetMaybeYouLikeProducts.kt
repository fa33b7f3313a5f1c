/*
 * Holds a list of suggested products and writes it as a count followed by each product through
 * writeParcelable, which also records each item's class name.
 */
package app.product.details

import android.os.Parcel
import android.os.Parcelable
import qrpreview.BaseResponse
import com.elmerio.models.Product
import store.cart.results.ResultParcelCreator as ParcelCreator

data class GetMaybeYouLikeProducts (
    val products : ArrayList<Product>
):BaseResponse(){
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, p1: Int) {
        out.writeInt(products.size)
        for (item in products) {
            out.writeParcelable(item, p1)
        }
    }
    companion object {
        /**
         * Reading is delegated to ResultParcelCreator built with 29, and this generic cast is not
         * checked at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(29) as Parcelable.Creator<GetMaybeYouLikeProducts>
    }
}
