/*
 * Success result carrying a list of special offers, parcelled as a count followed by each offer.
 */
package store.cart.results

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.SpecialOffer
import app.support.SharedUtils
import qrpreview.BaseResponse

data class GetSpecialOfferSuccess(val offers: ArrayList<SpecialOffer>) : BaseResponse() {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, i: Int) {
        // Items from the helper's returned iterable are cast to SpecialOffer and written after the
        // size, which kind 2 reads first to know how many offers to rebuild.
        SharedUtils.writeSizeAndIterate(offers, out).forEach { (it as SpecialOffer).writeToParcel(out, i) }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GetSpecialOfferSuccess> =
            ResultParcelCreator(2) as Parcelable.Creator<GetSpecialOfferSuccess>
    }
}
