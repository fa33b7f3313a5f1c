/*
 * Parcelable response for checkout navigation; RalbeZaCallback2 fills url from a redirect.
 */
package app.ralbeZa

import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

@Parcelize
data class NavigateToCheckout(val withGenerateNewCart: Boolean,
    val url:String = "") : BaseResponse()
