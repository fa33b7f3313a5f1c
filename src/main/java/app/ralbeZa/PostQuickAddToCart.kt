/*
 * Parcelable response carrying a product id and whether it is a quick buy.
 */
package app.ralbeZa

import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

@Parcelize
data class PostQuickAddToCart(val productId:Long, val isQuickBuy: Boolean) : BaseResponse()
