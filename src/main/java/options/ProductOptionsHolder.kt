/*
 * Keeps one nullable callback, so a caller has to check it before passing on the picked position.
 */
package options

/** Holds the callback told the position of the option value the user picked. */
class ProductOptionsHolder {
    var onOptionSelected: ((Int) -> Unit)? = null
}
