package app.menu.handlers

import com.elmerio.features.menuTheme.menu.MenuFragment
import kotlinx.coroutines.delay

/**
 * After a 150 ms suspension, puts the shared cart items into stateEvents again so that observers
 * receive them.
 */
internal suspend fun delayedDataUpdate(fragment: MenuFragment) {
    delay(150)
    fragment.sharedViewModel.stateEvents.value = fragment.sharedViewModel.cartItems
}
