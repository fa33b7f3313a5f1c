package app.hostEvents

import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/** An event raised for the host screen, with no data. */
@Parcelize
object HostEventTriggered : BaseResponse()
