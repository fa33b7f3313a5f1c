/*
 * Parcelable BaseResponse whose only payload is a productId Long.
 */
package app.hostmenu.actions

import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

@Parcelize
data class AddBookingProductToCart(val productId: Long) : BaseResponse()
