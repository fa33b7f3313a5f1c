package article

import app.network.FragmentAction
import kotlinx.parcelize.Parcelize

/** Asks the article screen to share the shown article's link. */
@Parcelize
data object ShareAction : FragmentAction
