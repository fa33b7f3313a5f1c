/*
 * Callback contract for passing a category cell binding, which may be null, on to a handler.
 */
package events

/** Receives a [CategoryBinding] event and passes it on. */
interface EventDispatcher {
    fun dispatchEvent(binding: CategoryBinding?)
}
