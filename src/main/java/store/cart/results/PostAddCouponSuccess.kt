/*
 * Result of adding a coupon, holding the updated cart and parcelled as the cart model alone.
 */
package store.cart.results

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.CartModel
import qrpreview.BaseResponse

data class PostAddCouponSuccess(val cartItems: CartModel) : BaseResponse() {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, i: Int) { cartItems.writeToParcel(out, i) }

    companion object {
        /**
         * Kind 6 reads it back exactly like kind 1, through CartModel.CREATOR.
         */
        @JvmField val CREATOR: Parcelable.Creator<PostAddCouponSuccess> =
            ResultParcelCreator(6) as Parcelable.Creator<PostAddCouponSuccess>
    }
}
