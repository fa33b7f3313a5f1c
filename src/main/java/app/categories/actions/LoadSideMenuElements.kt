/*
 * Parcelable BaseResponse pairing an ArrayList of CustomCategory entries with one
 * CategoriesDesign, so both travel in a single dispatch.
 */
package app.categories.actions

import com.elmerio.models.CustomCategoriesModel
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

@Parcelize
data class LoadSideMenuElements(
    val categories: ArrayList<CustomCategoriesModel.CustomCategory>,
    val design: CustomCategoriesModel.CategoriesDesign,
) : BaseResponse()
