/*
 * One listener class serves several clicks by switching on kind; target is cast to the matching
 * fragment, and other kinds do nothing.
 */
package clicks

import android.view.View
import com.badrsystems.lahmetak.R
import com.elmerio.features.store.wishList.WishListFragment

/** Click listener whose behaviour is chosen by [kind]: 6 sends a guest of the wish list to log in. */
class ClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            6 -> (target as WishListFragment).navigateTo(R.id.action_global_hostLoginSheetFragment)
        }
    }
}
