package app.listeners

import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * Asks the verification screen to go back to the previous screen.
 */
@Parcelize
object NavigateBackAction : BaseResponse()
