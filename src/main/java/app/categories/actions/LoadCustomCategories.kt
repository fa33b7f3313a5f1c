/*
 * Parcelable BaseResponse holding a read-only List of CustomCategory entries from
 * CustomCategoriesModel.
 */
package app.categories.actions

import com.elmerio.models.CustomCategoriesModel
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

@Parcelize
data class LoadCustomCategories(
    val categories: List<CustomCategoriesModel.CustomCategory>,
) : BaseResponse()
