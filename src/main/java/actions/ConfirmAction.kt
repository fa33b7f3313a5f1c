package actions

import app.network.FragmentAction
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * The user confirmed the choice made in a sheet; [value] is the chosen item.
 */
@Parcelize
data class ConfirmAction<T>(val value: @RawValue T) : FragmentAction
