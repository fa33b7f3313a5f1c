package details

import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/** Tells the notify-me sheet that its request went through; it carries nothing. */
@Parcelize
data object EmptyDetailsSuccess : BaseResponse()
