/*
 * Parcelable BaseResponse holding a productId and an isQuickBuy flag.
 */
package app.hostmenu.actions

import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

@Parcelize
data class PostQuickAddToCart(
    val productId: Long,
    val isQuickBuy: Boolean,
) : BaseResponse()
