/*
 * A click handler that switches on kind. Kind 6 calls the fragment's navigateTo with the
 * menu-to-cart action. For any other kind the click does nothing, and the bar is never read.
 */
package app.listeners

import android.view.View
import com.badrsystems.lahmetak.R
import com.elmerio.features.menuTheme.menu.MenuFragment

/**
 * Click callbacks of the menu screen's cart total bar; [kind] picks the behaviour (6: the send
 * order button opens the cart). [bar] is the bar's binding the click came from.
 */
class CallbackDispatcher(
    private val kind: Int,
    private val fragment: MenuFragment,
    private val bar: Any?,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            6 -> fragment.navigateTo(actionId = R.id.action_menuFragment_to_cartFragment)
        }
    }
}
