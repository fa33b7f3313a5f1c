/*
 * Rebuilds the booking cart event from a parcel by reading a single long, so the write side must
 * have written exactly that long. newArray creates a typed array and casts it to Array<Any?>.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.ralbeZa.AddBookingProductToCart

/**
 * Parcel creator of [AddBookingProductToCart] (kind 28): reads back the single product id the
 * event writes.
 */
class EventParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = AddBookingProductToCart(parcel.readLong())

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = arrayOfNulls<AddBookingProductToCart>(size) as Array<Any?>
}
