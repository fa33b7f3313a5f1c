/*
 * Success result wrapping the loaded cart; its parcel form is just the cart model's own parcel
 * data.
 */
package store.cart.results

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.CartModel
import qrpreview.BaseResponse

data class GetCartItemsSuccess(val cartItems: CartModel) : BaseResponse() {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, i: Int) { cartItems.writeToParcel(out, i) }

    companion object {
        /**
         * Kind 1 rebuilds it through CartModel.CREATOR, so both sides must keep the cart model's
         * layout.
         */
        @JvmField val CREATOR: Parcelable.Creator<GetCartItemsSuccess> =
            ResultParcelCreator(1) as Parcelable.Creator<GetCartItemsSuccess>
    }
}
