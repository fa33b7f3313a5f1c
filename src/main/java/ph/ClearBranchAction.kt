package ph

import app.network.FragmentAction
import kotlinx.parcelize.Parcelize

/** Asks the restaurant host to forget the chosen branch and open the branch choice again. */
@Parcelize
data object ClearBranchAction : FragmentAction
