/*
 * Parcelable BaseResponse subtype wrapping a mutable ArrayList of StoreCategory items.
 */
package app.categories.actions

import com.elmerio.models.StoreCategory
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

@Parcelize
data class GetDefaultCategoriesSuccess(
    val categories: ArrayList<StoreCategory>,
) : BaseResponse()
