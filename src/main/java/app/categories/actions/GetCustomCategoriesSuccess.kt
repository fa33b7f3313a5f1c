/*
 * Parcelable BaseResponse subtype that carries a single CustomCategoriesModel as its payload.
 */
package app.categories.actions

import com.elmerio.models.CustomCategoriesModel
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

@Parcelize
data class GetCustomCategoriesSuccess(
    val categoriesModel: CustomCategoriesModel,
) : BaseResponse()
