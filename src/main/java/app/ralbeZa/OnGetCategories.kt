/*
 * Parcelable response that wraps a list of store categories.
 */
package app.ralbeZa

import com.elmerio.models.StoreCategory
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

@Parcelize
data class OnGetCategories(val categories: ArrayList<StoreCategory>) :
    BaseResponse()
