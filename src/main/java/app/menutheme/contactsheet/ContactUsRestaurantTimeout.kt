package app.menutheme.contactsheet

import com.elmerio.features.menuTheme.contactRestaurantSheet.ContactUsRestaurantViewModel

import kotlinx.coroutines.delay

// Waits ten seconds, then reloads the store.
internal suspend fun ContactUsRestaurantTimeout(viewModel: ContactUsRestaurantViewModel) {
    // Ten seconds, in milliseconds; cancelling the calling coroutine during the delay skips the
    // reload.
    delay(10000)
    viewModel.loadStore()
}
