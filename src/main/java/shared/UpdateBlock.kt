/*
 * A one-method callback, writable as a lambda, that applies a value to a target.
 */
package shared

/** Update applied to a node with a value, e.g. setting one of its properties. */
fun interface UpdateBlock {
    fun update(target: Any?, value: Any?)
}
