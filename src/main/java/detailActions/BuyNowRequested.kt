package detailActions

import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * Buy now was asked for: the product details screen sends the selected options as a quick buy.
 */
@Parcelize
data object BuyNowRequested : BaseResponse()
