/*
 * Suspending task that waits three seconds, then asks the branches view model to load branches.
 */
package app.events

import com.elmerio.features.menuTheme.branches.BranchesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedBranchRefresh(private val viewModel: BranchesViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelling the running coroutine during the wait makes delay throw, so the load is
        // skipped.
        delay(3000L)
        viewModel.loadBranches()
    }
}
