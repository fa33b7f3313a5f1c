package navigation

import app.network.FragmentAction
import kotlinx.parcelize.Parcelize

/** Tells the host to drop the title a screen set in its toolbar. */
@Parcelize
data object ClearToolbarTitle : FragmentAction
