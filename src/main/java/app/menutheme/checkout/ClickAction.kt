/*
 * Click handler that calls the holder's onTimerFinished callback when one is set.
 */
package app.menutheme.checkout

import android.view.View

internal class ClickAction(val holder: CountdownViewHolder) : (View) -> Unit {
    override operator fun invoke(it: View) {
        holder.onTimerFinished?.invoke()
    }
}
