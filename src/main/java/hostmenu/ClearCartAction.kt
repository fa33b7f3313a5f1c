package hostmenu

import app.delegates.ScreenDelegate
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * The menu host's cart is no longer active: the host empties the local cart and tells the other
 * screens it was cleared.
 */
@Parcelize
data object ClearCartAction : BaseResponse(), ScreenDelegate
