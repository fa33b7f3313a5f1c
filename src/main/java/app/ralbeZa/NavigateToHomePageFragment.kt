/*
 * Parcelable response asking for the home page, carrying a resetGraph flag.
 */
package app.ralbeZa

import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

@Parcelize
data class NavigateToHomePageFragment(
    val resetGraph: Boolean,
) : BaseResponse()
