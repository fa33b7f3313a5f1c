package actions

import app.network.FragmentAction
import kotlinx.parcelize.Parcelize

/** The PIN was refused: the PIN cells are shown again for a fresh entry. */
@Parcelize
data object ResetPin : FragmentAction
