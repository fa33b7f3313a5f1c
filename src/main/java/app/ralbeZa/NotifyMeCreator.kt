/*
 * Rebuilds an OpenNotifyMeSheet from a Parcel, reading its fields in the same order that
 * OpenNotifyMeSheet.writeToParcel writes them.
 */
package app.ralbeZa

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.Product

class NotifyMeCreator : Parcelable.Creator<OpenNotifyMeSheet> {

    /**
     * Arguments are evaluated top to bottom, so productId, optionId and then notifyMe are read
     * from the parcel in write order.
     */
    override fun createFromParcel(parcel: Parcel): OpenNotifyMeSheet = OpenNotifyMeSheet(
        productId = parcel.readLong(),
        optionId = parcel.readLong(),
        notifyMe = Product.AvailabilityNotify.CREATOR.createFromParcel(parcel)
    )

    override fun newArray(size: Int): Array<OpenNotifyMeSheet?> = arrayOfNulls(size)
}
