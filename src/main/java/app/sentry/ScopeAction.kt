/*
 * Callback run with a Sentry scope's transaction. It compares that transaction with the listener's
 * private activeTransaction, read by reflection.
 */
package app.sentry

import app.reflect.privateField
import io.sentry.IScope
import io.sentry.ITransaction
import io.sentry.Scope
import io.sentry.android.core.internal.gestures.SentryGestureListener
import io.sentry.android.navigation.SentryNavigationListener

/**
 * Clears the transaction of [scope] when it is still the active transaction of the tracker that
 * started it: kind 25 for the gesture listener, any other kind for the navigation listener.
 */
class ScopeAction(
    private val kind: Int,
    private val target: Any,
    private val scope: IScope,
) : Scope.IWithTransaction {

    override fun accept(transaction: ITransaction?) {
        val active = when (kind) {
            // target must match the kind, or the cast throws ClassCastException.
            25 -> (target as SentryGestureListener).privateField("activeTransaction")
            else -> (target as SentryNavigationListener).privateField("activeTransaction")
        }
        // Clearing only on a match leaves alone a transaction that another tracker put in the
        // scope. When both values are null they also match, and the clear runs.
        if (transaction == active) scope.clearTransaction()
    }
}
