/*
 * Parcelable BaseResponse bundling CustomCategory entries, a nullable unSelectedColor Long and a
 * showSideMenu flag into one dispatch.
 */
package app.categories.actions

import com.elmerio.models.CustomCategoriesModel
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

@Parcelize
data class LoadTopMenuElements(
    val categories: ArrayList<CustomCategoriesModel.CustomCategory>,
    val unSelectedColor: Long?,
    val showSideMenu: Boolean,
) : BaseResponse()
