package app.support

/**
 * Listener that [MultiRoleHolder] keeps (role 0) next to a main-looper Handler, so its work is
 * posted to the UI thread.
 */
interface MainThreadListener
