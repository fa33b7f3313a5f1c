package navigation

import app.network.FragmentAction
import kotlinx.parcelize.Parcelize

/** Asks the screen to open the cart. */
@Parcelize
data object NavigateToCart : FragmentAction
