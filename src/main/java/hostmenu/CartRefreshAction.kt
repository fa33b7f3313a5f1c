package hostmenu

import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * Asks the menu host to fetch the cart details again.
 */
@Parcelize
data object CartRefreshAction : BaseResponse()
