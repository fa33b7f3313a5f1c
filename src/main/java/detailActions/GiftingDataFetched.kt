package detailActions

import android.os.Parcelable
import com.elmerio.models.ImageModel
import com.elmerio.models.ProductDetails
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * The gift texts and images of the product were loaded; the product details screen opens the
 * gifting sheet with them.
 */
@Parcelize
data class GiftingDataFetched(
    val giftTexts: ArrayList<ProductDetails.GiftIText>,
    val giftImages: ArrayList<ImageModel>,
) : BaseResponse(), Parcelable
