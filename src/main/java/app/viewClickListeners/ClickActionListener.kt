/*
 * Runs the holder's primary action for click type 0 and its secondary action for any other type,
 * skipping whichever action is null.
 */
package app.viewClickListeners

import android.view.View

class ClickActionListener(
    val clickActions: ClickActionHolder,
    val clickType: Int
) : (View) -> Unit {

    override operator fun invoke(view: View) {
        when (clickType) {
            0 -> clickActions.primaryAction?.invoke()
            else -> clickActions.secondaryAction?.invoke()
        }
    }
}
