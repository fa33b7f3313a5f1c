/*
 * A plain mutable holder whose public JVM fields the dispatcher reads and writes directly from
 * Java.
 */
package binding

import events.CategoryBinding

/**
 * State shared with a forwarding dispatcher: the last [CategoryBinding] received and whether the
 * receiver was disposed, after which events are no longer forwarded.
 */
class BindingState {
    @JvmField
    var current: CategoryBinding? = null

    @JvmField
    var disposed: Boolean = false
}
