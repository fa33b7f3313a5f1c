package results

import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * The image upload sheet of the cart is done and closes.
 */
@Parcelize
data object FinishedAction : BaseResponse()
