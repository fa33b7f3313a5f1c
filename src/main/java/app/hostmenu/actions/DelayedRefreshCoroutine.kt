/*
 * Suspends for 5000L through Delay, then calls HostMenuViewModel.loadStore on the given view
 * model.
 */
package app.hostmenu.actions

import com.elmerio.features.menuTheme.hostMenu.HostMenuViewModel
import coroutines.Delay

/** Suspending delay + reload. */
internal suspend fun delayedRefresh(viewModel: HostMenuViewModel) {
    Delay.delay(5000L)
    HostMenuViewModel.loadStore(viewModel)
}
