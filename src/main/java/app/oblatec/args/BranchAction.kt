package app.oblatec.args

import app.network.FragmentAction
import kotlinx.parcelize.Parcelize

/** Confirms the scope chosen in the branches sheet, as its confirm button does. */
@Parcelize
data object BranchAction : FragmentAction
