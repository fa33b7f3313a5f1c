/*
 * Reloads settings data on two triggers: a pull-to-refresh fetches the store and user data, and a
 * fragment result refreshes the login state shown by the adapter before refetching user data.
 */
package settings.events

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elmerio.features.store.settings.SettingsFragment

/**
 * Pull-to-refresh and fragment-result listener of the settings screen.
 */
class SettingsFragmentListener(private val fragment: SettingsFragment) :
    SwipeRefreshLayout.OnRefreshListener, FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        fragment.settingsAdapter.isLoggedIn = fragment.userShared.isLoggedIn()
        fragment.viewModel.fetchUserData(true)
        // Redraws all rows so the new login flag is applied.
        fragment.settingsAdapter.notifyDataSetChanged()
    }

    override fun onRefresh() {
        fragment.viewModel.fetchStore()
        fragment.viewModel.fetchUserData(true)
    }

}
