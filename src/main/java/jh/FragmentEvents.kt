/*
 * Makes an enum Parcelable by hand: writeToParcel writes the constant's name, and CREATOR reads it
 * back through valueOf.
 */
package jh

import android.os.Parcel
import android.os.Parcelable
import app.network.FragmentAction

/** Events a login step sends to its host: [CLOSE] ends the login flow. */
enum class FragmentEvents : FragmentAction {
    CLOSE;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FragmentEvents> {
            // A null string reads as CLOSE. An unknown name makes valueOf throw
            // IllegalArgumentException.
            override fun createFromParcel(source: Parcel): FragmentEvents = valueOf(source.readString() ?: CLOSE.name)
            override fun newArray(size: Int): Array<FragmentEvents?> = arrayOfNulls(size)
        }
    }
}
