/*
 * A single-method callback for a chosen option; it carries no data about the choice.
 */
package app.ui.tabs

/** Told when a product option (a place on the map option) has been chosen. */
interface OptionCallbacks {
    fun onOptionSelected()
}
