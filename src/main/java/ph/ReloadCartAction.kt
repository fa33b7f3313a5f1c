package ph

import app.network.FragmentAction
import kotlinx.parcelize.Parcelize

/** Asks the restaurant host to load the cart again. */
@Parcelize
data object ReloadCartAction : FragmentAction
