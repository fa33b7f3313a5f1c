/*
 * Reloads the loyalty program through the new sheet's view model both when a fragment result
 * arrives, whatever its key or bundle, and when the user pulls to refresh, so either event leads
 * to the same load.
 */
package app.store.callbacks

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragmentNew

class LoyaltyRefreshListener(
    val fragment: LoyaltyProgramSheetFragmentNew,
) : FragmentResultListener, SwipeRefreshLayout.OnRefreshListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        fragment.viewModel.loadLoyaltyProgram()
    }

    override fun onRefresh() {
        fragment.viewModel.loadLoyaltyProgram()
    }
}
