package actions

import app.network.FragmentAction
import kotlinx.parcelize.Parcelize

/** The screen is done: go back to the previous destination. */
@Parcelize
data object NavigateBack : FragmentAction
