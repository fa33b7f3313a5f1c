package app.branches

import com.elmerio.models.Branch
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/** The user selected [branch]. */
@Parcelize
data class BranchSelected(val branch: Branch) : BaseResponse()

/** The current branch changed to [branch]. */
@Parcelize
data class BranchChanged(val branch: Branch) : BaseResponse()

/** The branches were cleared. */
@Parcelize
object BranchesCleared : BaseResponse()
