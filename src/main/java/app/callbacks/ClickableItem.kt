/*
 * Lets any item expose an optional no-argument click action.
 */
package app.callbacks

/**
 * A view or item that runs [onClick] when it is clicked through [CallbackAdapter].
 */
interface ClickableItem {
    val onClick: (() -> Unit)?
}
