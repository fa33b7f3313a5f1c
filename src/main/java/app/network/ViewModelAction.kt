/*
 * Dispatches a loading state to the view model: kind 0 turns loading on, and any other kind turns
 * it off.
 */
package app.network

import com.elmerio.bases.BaseViewModel

internal class ViewModelAction(
    private val viewModel: BaseViewModel,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.dispatchDelegate(LoadingState(true))
            else -> viewModel.dispatchDelegate(LoadingState(false))
        }
    }
}
