package productlist

import android.os.Parcelable
import com.elmerio.models.ProductsCategory
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * A page of a menu category's products; a [silent] page does not publish the menu data to the
 * shared view model.
 */
@Parcelize
data class ProductsCategoryLoaded(val category: ProductsCategory?, val silent: Boolean) : BaseResponse(), Parcelable
