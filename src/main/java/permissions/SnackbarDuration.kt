/*
 * Keeps one shared constant so every permission rationale snackbar stays equally long.
 */
package permissions

import com.google.android.material.snackbar.Snackbar

/** Snackbar durations for the permission rationale; [DEFAULT] is a long snackbar. */
object SnackbarDuration {
    const val DEFAULT = Snackbar.LENGTH_LONG
}
