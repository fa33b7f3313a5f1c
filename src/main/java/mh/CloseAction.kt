package mh

import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * The new customer is registered: the registration screen closes the login sheet.
 */
@Parcelize
object CloseAction : BaseResponse()
