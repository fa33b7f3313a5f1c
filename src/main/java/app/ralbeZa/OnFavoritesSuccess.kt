/*
 * Parcelable response that RalbeZaErrorCallback kind 0 sends with its generateNewCart flag.
 */
package app.ralbeZa

import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

@Parcelize
data class OnFavoritesSuccess(val isAddToFavorites: Boolean) : BaseResponse()
