package app.productsCategory

import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/** Asks the products-category screen to refresh. */
@Parcelize
object ProductsCategoryRefresh : BaseResponse()

/** Sent by the store host to its products-category child screen. */
@Parcelize
object ProductsCategoryUiEvent : BaseResponse()

/** Resets the products-category screen. */
@Parcelize
object ProductsCategoryReset : BaseResponse()

/** The products-category screen started ([isLoading] true) or stopped loading. */
@Parcelize
data class ProductsCategoryLoading(val isLoading: Boolean) : BaseResponse()

/** The products-category screen was closed. */
@Parcelize
object ProductsCategoryClosed : BaseResponse()
