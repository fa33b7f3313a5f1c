package common

import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * Closes the quick order sheet.
 */
@Parcelize
data object DismissAction : BaseResponse()
