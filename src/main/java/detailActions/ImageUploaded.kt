package detailActions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * An image for a product option was uploaded to [url]; the product details screen previews it.
 */
@Parcelize
data class ImageUploaded(val url: String) : BaseResponse(), Parcelable
