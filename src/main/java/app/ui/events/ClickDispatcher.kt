/*
 * A click listener whose kind picks the action. Only kind 5 does anything; other kinds ignore the
 * click.
 */
package app.ui.events

import android.view.View
import app.store.account.AccountViewHolder

/**
 * Click handlers of the settings list's rows, picked by kind: 5 is the signed-in header's loyalty
 * points action, which goes to the loyalty program through the holder's listener.
 */
class ClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // target must be an AccountViewHolder. A null clickListener turns the tap into a
            // no-op.
            5 -> (target as AccountViewHolder).clickListener?.invoke("loyalty")
        }
    }
}
