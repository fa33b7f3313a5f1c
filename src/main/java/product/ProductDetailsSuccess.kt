package product

import android.os.Parcelable
import com.elmerio.models.ProductDetails
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * A product's details for the notify-me sheet; ResultParcelCreator reads it as kind 17. No screen
 * handles it yet.
 */
@Parcelize
data class ProductDetailsSuccess(val productDetails: ProductDetails) : BaseResponse(), Parcelable
