package app.delegates

import app.network.FragmentAction

/**
 * An event of a whole screen (e.g. its cart went inactive), sent on a view model's empty-state
 * channel.
 */
interface ScreenDelegate : FragmentAction
