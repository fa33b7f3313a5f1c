/*
 * Each kind casts primary to its fragment and secondary to that fragment's binding, so a
 * mismatched pair throws ClassCastException on the first pull. On the signed-in path this listener
 * leaves the spinner running while the list reloads.
 */
package callbacks

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.FragmentNotificationsBinding
import app.databinding.FragmentWishListBinding
import com.elmerio.features.store.notifications.NotificationsFragment
import com.elmerio.features.store.wishList.WishListFragment

/**
 * Pull-to-refresh listener whose behaviour is chosen by [kind] (the notifications branch, 14, and
 * the wish-list branch, 16, of MultiplexedCallback's onRefresh): reloads the list of a signed-in
 * user, otherwise stops the spinner.
 */
class RefreshHandler(
    private val kind: Int,
    private val primary: Any?,
    private val secondary: Any?,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Any other kind does nothing and leaves the spinner running.
        when (kind) {
            14 -> {
                val fragment = primary as NotificationsFragment
                val binding = secondary as FragmentNotificationsBinding
                if (fragment.userShared.isLoggedIn()) {
                    fragment.viewModel.loadNotifications()
                } else {
                    // A guest sends no request, so clearing isRefreshing is the only thing that
                    // hides the spinner the pull started.
                    binding.swipeRefresh.isRefreshing = false
                }
            }
            16 -> {
                val fragment = primary as WishListFragment
                val binding = secondary as FragmentWishListBinding
                if (fragment.userShared.isLoggedIn()) {
                    fragment.viewModel.loadWishList(true)
                } else {
                    // The same guest handling as the notifications branch.
                    binding.swipeRefresh.isRefreshing = false
                }
            }
        }
    }
}
