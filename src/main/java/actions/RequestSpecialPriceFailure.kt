package actions

import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * The special-price request failed: the cart hides its progress bar.
 */
@Parcelize
data object RequestSpecialPriceFailure : BaseResponse()
