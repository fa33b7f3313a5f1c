package splash

import qrpreview.BaseResponse

/**
 * Asks the splash screen for its debug panel (clear cache, choose base URL).
 */
object BranchShared : BaseResponse()
