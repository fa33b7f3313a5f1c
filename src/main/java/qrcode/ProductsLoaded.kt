package qrcode

import android.os.Parcelable
import com.elmerio.models.ProductsCategory
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * The products found for a scanned code; the QR screen opens the first one.
 */
@Parcelize
data class ProductsLoaded(val response: ProductsCategory) : BaseResponse(), Parcelable
