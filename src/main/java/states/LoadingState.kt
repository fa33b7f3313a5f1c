package states

import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * A screen state while loading; ModelCreator reads it as type 12. No screen handles it yet.
 */
@Parcelize
data object LoadingState : BaseResponse()
