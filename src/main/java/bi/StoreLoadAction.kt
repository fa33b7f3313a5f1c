package bi

import app.network.FragmentAction
import kotlinx.parcelize.Parcelize

/** Tells the activity that a theme's host has started loading the store's data. */
@Parcelize
data object StoreLoadAction : FragmentAction
