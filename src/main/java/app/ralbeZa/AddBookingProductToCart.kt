/*
 * Carries one booking product id as a parcelable event. Equality, hash and text all rest on that
 * id, and the parcel holds nothing but the id as a long.
 */
package app.ralbeZa

import android.os.Parcel
import android.os.Parcelable
import app.ralbeZa.RalbeZaInitEvent
import app.parcel.EventParcelCreator

class AddBookingProductToCart(val productId: Long) : RalbeZaInitEvent() {

    override fun describeContents(): Int = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddBookingProductToCart) return false
        return this.productId == other.productId
    }

    override fun hashCode(): Int = productId.hashCode()

    override fun toString(): String = "AddBookingProductToCart(productId=$productId)"

    /**
     * Only the id is written, so whatever reads this back through CREATOR must read exactly one
     * long.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.productId)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<AddBookingProductToCart> =
            EventParcelCreator(28) as Parcelable.Creator<AddBookingProductToCart>
    }
}
