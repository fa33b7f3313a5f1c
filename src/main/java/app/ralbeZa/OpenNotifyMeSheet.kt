/*
 * A hand-written Parcelable response asking to open a notify-me sheet for a product and option.
 */
package app.ralbeZa

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.Product
import qrpreview.BaseResponse

data class OpenNotifyMeSheet(val productId:Long, val optionId:Long,val notifyMe: Product.AvailabilityNotify): BaseResponse() {
    /**
     * This secondary constructor fills optionId with 0.
     */
    constructor(productId:Long, notifyMe: Product.AvailabilityNotify) : this(productId, 0, notifyMe)

    override fun describeContents(): Int = 0

    /**
     * The field order must match NotifyMeCreator.createFromParcel: two longs, then the
     * AvailabilityNotify payload.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(productId)
        out.writeLong(optionId)
        notifyMe.writeToParcel(out, flags)
    }

    /**
     * JvmField exposes CREATOR as a static field, which is where Android's Parcelable lookup finds
     * it.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenNotifyMeSheet> = NotifyMeCreator()
    }
}
