package address

import app.network.FragmentAction
import kotlinx.parcelize.Parcelize

/** Asks the add-address screen to open the place search (the branch host's search button). */
@Parcelize
data object OnSearchLocationEvent : FragmentAction
