package categoryui

import android.os.Parcelable
import com.elmerio.models.ProductsCategory
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * A page of the product list was loaded: its products and sort options.
 */
@Parcelize
data class ProductsLoadedAction(val productsCategory: ProductsCategory) : BaseResponse(), Parcelable
