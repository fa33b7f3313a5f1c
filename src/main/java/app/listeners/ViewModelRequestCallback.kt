/*
 * A no-argument callback whose kind selects the action: kind 2 dispatches LoadingState(false), and
 * every other kind does nothing.
 */
package app.listeners

import app.network.LoadingState
import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel

/** The end of a store host request: kind 2 tells the screen that loading ended. */
class ViewModelRequestCallback(val viewModel: RalbeZaViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> viewModel.dispatchDelegate(LoadingState(false))
        }
    }
}
