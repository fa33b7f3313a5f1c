package app.ralbeZa

import com.elmerio.models.StoreCategory
import com.elmerio.models.StoreScopeModel
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/** The store host has started. */
@Parcelize
object RalbeZaStarted : BaseResponse()

/** The store host has resumed. */
@Parcelize
object RalbeZaResumed : BaseResponse()

/** Asks the store host to refresh its data. */
@Parcelize
object RalbeZaRefreshEvent : BaseResponse()

/** Resets the store host's state. */
@Parcelize
object RalbeZaReset : BaseResponse()

/** The store host's state was cleared. */
@Parcelize
object RalbeZaCleared : BaseResponse()

/** The store host's content was hidden. */
@Parcelize
object RalbeZaHidden : BaseResponse()

/** Loading started ([isLoading] true) or ended. */
@Parcelize
data class LoadingStateChanged(val isLoading: Boolean) : BaseResponse()

/** A state flag of product [productId] changed. */
@Parcelize
data class ProductStateChanged(val productId: Long, val state: Boolean) : BaseResponse()

/** Something was shown ([isVisible] true) or hidden. */
@Parcelize
data class VisibilityChanged(val isVisible: Boolean) : BaseResponse()

/** The store's categories were loaded. */
@Parcelize
data class StoreCategoriesLoaded(val categories: ArrayList<StoreCategory>) : BaseResponse()

/** The store scopes were loaded; null when the response had none. */
@Parcelize
data class StoreScopeLoaded(val scopeModel: StoreScopeModel?) : BaseResponse()

/** A flag of product [productId] changed. */
@Parcelize
data class ProductFlagChanged(val productId: Long, val flag: Boolean) : BaseResponse()
