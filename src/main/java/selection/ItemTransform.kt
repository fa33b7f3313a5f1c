/*
 * Casts each registry entry to SelectableItem; a non-matching entry throws ClassCastException.
 */
package selection

/** Turns an entry of a [MaxItemSelector]'s registry into the [SelectableItem] it holds. */
object ItemTransform : (Any?) -> SelectableItem {
    override fun invoke(p1: Any?): SelectableItem = p1 as SelectableItem
}
