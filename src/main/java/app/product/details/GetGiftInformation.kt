/*
 * Carries a product's gift images and gift texts and writes them to a parcel;
 * GetGiftInformationCreator reads them back in the same order.
 */
package app.product.details

import android.os.Parcel
import android.os.Parcelable
import qrpreview.BaseResponse
import com.elmerio.models.ImageModel
import com.elmerio.models.ProductDetails

data class GetGiftInformation(
    val giftImagesList: ArrayList<ImageModel>?,
    val giftTextsList: ArrayList<ProductDetails.GiftIText>?
) : BaseResponse() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each list is written as a presence flag of 1 or 0 and, when present, its size and each
        // item's fields. For example, images [a, b] with null texts gives 1, 2, a, b, 0.
        if (giftImagesList != null)
        {
            out.writeInt(1)
            out.writeInt(giftImagesList.size)
            for (item in giftImagesList)
            {
                item.writeToParcel(out, flags)
            }
        }
        else
            out.writeInt(0)

        if (giftTextsList != null)
        {
            out.writeInt(1)
            out.writeInt(giftTextsList.size)
            for (item in giftTextsList)
            {
                item.writeToParcel(out, flags)
            }
        }
        else
            out.writeInt(0)
    }

    override fun describeContents() = 0

    companion object { @JvmField val CREATOR: Parcelable.Creator<GetGiftInformation> = GetGiftInformationCreator() }
}
