/*
 * Wraps a loaded cart as a parcelable response. writeToParcel hands all the writing to the cart,
 * and CREATOR comes from ParcelCreatorFactory with argument 9.
 */
package app.menu.handlers

import android.os.Parcel
import android.os.Parcelable
import app.events.ParcelCreatorFactory
import com.elmerio.models.CartModel
import qrpreview.BaseResponse

data class CartItemsSuccess(val cartItems: CartModel) : BaseResponse() {

    override fun describeContents(): Int = 0

    /**
     * Nothing else is written, so reading the parcel back must consume only the cart's own fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        cartItems.writeToParcel(out, flags)
    }

    override fun toString(): String = "GetCartItemsSuccess(cartItems=$cartItems)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartItemsSuccess> = ParcelCreatorFactory(9) as Parcelable.Creator<CartItemsSuccess> as Parcelable.Creator<CartItemsSuccess>
    }
}
