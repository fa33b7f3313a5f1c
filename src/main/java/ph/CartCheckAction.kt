package ph

import app.network.FragmentAction
import kotlinx.parcelize.Parcelize

/** Asks the restaurant host to re-fetch a stored cart that is not yet assigned to the signed-in user. */
@Parcelize
data object CartCheckAction : FragmentAction
