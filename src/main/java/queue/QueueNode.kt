/*
 * A singly linked node; the last node in the queue has a null next.
 */
package queue

/** Node of the linked queue that [app.support.MultiRoleHolder] keeps; [next] links to the node queued after it. */
class QueueNode {
    @JvmField
    var next: QueueNode? = null
}
