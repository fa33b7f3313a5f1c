package events

import app.network.FragmentAction
import kotlinx.parcelize.Parcelize

/** Tells the other screens that the local cart was emptied. */
@Parcelize
data object CartCleared : FragmentAction
