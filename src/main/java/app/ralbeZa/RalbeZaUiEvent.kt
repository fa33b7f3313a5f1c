package app.ralbeZa

import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * Sent after a cart or favourites change succeeded, so the screen refreshes what it shows.
 */
@Parcelize
data object RalbeZaUiEvent : BaseResponse()
