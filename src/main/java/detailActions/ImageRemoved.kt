package detailActions

import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * The image of a product option was removed; the product details screen clears it and updates the
 * options.
 */
@Parcelize
data object ImageRemoved : BaseResponse()
