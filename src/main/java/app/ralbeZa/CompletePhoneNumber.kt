package app.ralbeZa

import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/** The signed-in user has no usable phone number (shorter than five characters): the screen asks for one. */
@Parcelize
object CompletePhoneNumber : BaseResponse()
