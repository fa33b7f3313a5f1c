/*
 * Forwards a result to the view model only when it is a FragmentAction; anything else, including
 * null, is dropped silently.
 */
package app.wishlist

import app.network.FragmentAction
import com.elmerio.bases.BaseViewModel

/** Success callback of FragmentAction kind 4 (case [kind] 0): an event result goes to the screen. */
class StoreSuccessHandler(
    val model: BaseViewModel,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        (result as? FragmentAction)?.let { model.dispatchDelegate(it) }
    }
}
