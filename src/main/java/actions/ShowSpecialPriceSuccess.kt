package actions

import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * The special-price request went through: the cart reloads and shows the success sheet for the
 * stored quote.
 */
@Parcelize
data object ShowSpecialPriceSuccess : BaseResponse()
