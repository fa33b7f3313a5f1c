package actions

import app.network.FragmentAction
import kotlinx.parcelize.Parcelize

/** Asks the host screen to show the store's logo in its app bar instead of a title. */
@Parcelize
data object LogoAction : FragmentAction
