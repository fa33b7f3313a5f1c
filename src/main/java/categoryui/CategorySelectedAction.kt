package categoryui

import android.os.Parcelable
import com.elmerio.models.StoreCategory
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * A category was picked on the products list: the screen loads the products of [category] from
 * the first page.
 */
@Parcelize
data class CategorySelectedAction(val category: StoreCategory) : BaseResponse(), Parcelable
