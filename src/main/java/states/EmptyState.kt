package states

import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * A screen state with nothing to show; ModelCreator reads it as type 11. No screen handles it yet.
 */
@Parcelize
data object EmptyState : BaseResponse()
