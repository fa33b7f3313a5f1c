package app.store.callbacks

import android.os.Bundle
import androidx.fragment.app.d1_2
import app.result.ResultListener
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragmentNew

/**
 * A fragment result and a pull-to-refresh both reload the whole loyalty program.
 */
class LoyaltyRefreshListener(
    val fragment: LoyaltyProgramSheetFragmentNew,
) : ResultListener, d1_2 {
    override fun f(bundle: Bundle, requestKey: String) {
        fragment.viewModel.loadLoyaltyProgram()
    }

    override fun onRefresh() {
        fragment.viewModel.loadLoyaltyProgram()
    }
}
