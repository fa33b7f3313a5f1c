package app.hostmenu.actions

import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * Dispatched by the view model with the resolved checkout URL.
 */
@Parcelize
data class NavigateToCheckout(
    val withGenerateNewCart: Boolean,
    val url: String,
) : BaseResponse()
