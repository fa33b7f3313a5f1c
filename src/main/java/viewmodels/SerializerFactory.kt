/*
 * Static helpers for Java callers: requireNonNull hands the check to Sentry's Objects utility, and
 * showSnackbar builds, sets up and shows a snackbar in one call.
 */
package viewmodels

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Static helpers shared by several classes: argument checks and snackbars. */
object SerializerFactory {
    /** Returns [value], or throws IllegalArgumentException with [message] when it is null. */
    @JvmStatic
    fun <T> requireNonNull(value: T?, message: String): T = io.sentry.util.Objects.requireNonNull(value, message)

    /** Shows a snackbar over [view] with [text] for [duration] and one action button. */
    @JvmStatic
    fun showSnackbar(view: View?, text: String, duration: Int, actionText: String, action: View.OnClickListener) {
        // The !! throws NullPointerException when view is null, before any snackbar is made.
        Snackbar.make(view!!, text, duration)
            .setAction(actionText, action)
            .show()
    }
}
