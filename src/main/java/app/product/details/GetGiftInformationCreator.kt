/*
 * Rebuilds GetGiftInformation from a parcel by reading the images block and then the texts block,
 * in the order writeToParcel uses.
 */
package app.product.details

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.ImageModel
import com.elmerio.models.ProductDetails
import java.util.ArrayList

class GetGiftInformationCreator : Parcelable.Creator<GetGiftInformation> {
    override fun createFromParcel(parcel: Parcel) = GetGiftInformation(
        giftImagesList = when (parcel.readInt()) {
            0 -> null
            else -> {
                val size = parcel.readInt()
                ArrayList<ImageModel>(size).apply {
                    for (i in 0 until size) this += ImageModel.CREATOR.createFromParcel(parcel)
                }
            }
        },
        giftTextsList = if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<ProductDetails.GiftIText>(size).apply {
                for (i in 0 until size) this += ProductDetails.GiftIText.CREATOR.createFromParcel(parcel)
            }
        }
    )

    override fun newArray(size: Int) = arrayOfNulls<GetGiftInformation>(size)
}
