package app.listeners

import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * The code was sent again: the verification screen starts a new countdown.
 */
@Parcelize
object ResendAction : BaseResponse()
