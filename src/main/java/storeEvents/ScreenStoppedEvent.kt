package storeEvents

import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/** A screen was stopped (left or covered); sent to the host screen. */
@Parcelize
data object ScreenStoppedEvent : BaseResponse()
