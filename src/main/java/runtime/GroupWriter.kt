/*
 * Defines the writer that a composition's groups go through. Callers compare and store slot values
 * with changed and updateValue, open and close groups by key, end nodes and queue updates to run
 * on the current node.
 */
package runtime

import shared.UpdateBlock

/**
 * Writer of a composition's groups: it compares values with the ones stored in the current group,
 * opens and closes groups and nodes, and records values and node updates.
 */
interface GroupWriter {
    /** Returns true when [value] differs from the one stored in this slot, and stores it. */
    fun changed(value: Boolean): Boolean

    fun startGroup(key: Int)

    fun closeGroup(key: Int)

    fun endNode()

    /** Stores [value] in the current slot. */
    fun updateValue(value: Any?)

    /** Queues [block] to run on the current node with [value]. */
    fun applyUpdate(value: Any?, block: UpdateBlock)
}
