/*
 * Wraps a list of search products as a parcelable event, comparing and hashing it by the list's
 * contents. The parcel holds an int count followed by each item as a parcelable. ParcelCreator
 * kind 2 reads them back in that same order.
 */
package app.ralbeZa

import android.os.Parcel
import android.os.Parcelable
import app.ralbeZa.RalbeZaInitEvent
import java.util.ArrayList

class GetSearchProductSuccess(val products: ArrayList<Any?>) : RalbeZaInitEvent() {

    override fun describeContents(): Int = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetSearchProductSuccess) return false
        if (this.products != other.products) return false
        return true
    }

    override fun hashCode(): Int = this.products.hashCode()

    override fun toString(): String = "GetSearchProductSuccess(products=${this.products})"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so the reader knows how many items to read.
        dest.writeInt(this.products.size)
        val it = this.products.iterator()
        while (it.hasNext()) {
            // Each item must be a Parcelable or null, or the cast throws ClassCastException; a
            // null item is written as a null parcelable.
            dest.writeParcelable(it.next() as Parcelable?, flags)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<GetSearchProductSuccess> =
            ParcelCreator(2) as Parcelable.Creator<GetSearchProductSuccess>
    }
}
