package detailActions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * A file for a product option was uploaded to [url]; the product details screen shows it in the
 * option.
 */
@Parcelize
data class FileUploaded(val url: String) : BaseResponse(), Parcelable
