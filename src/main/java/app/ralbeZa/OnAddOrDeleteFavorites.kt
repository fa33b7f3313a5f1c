/*
 * Parcelable response naming a product and whether to add or remove it from favorites.
 */
package app.ralbeZa

import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

@Parcelize
data class OnAddOrDeleteFavorites(val productId:Long, val isAddToFavorites: Boolean) : BaseResponse()
