package splash

import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * Asks the splash screen for its debug panel (clear cache, choose base URL).
 */
@Parcelize
object BranchShared : BaseResponse()
