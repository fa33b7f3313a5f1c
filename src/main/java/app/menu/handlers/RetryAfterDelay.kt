package app.menu.handlers

import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.menuTheme.menu.MenuViewModel
import kotlinx.coroutines.delay

/**
 * Suspends for three seconds in the calling coroutine, then asks the view model to load the cart
 * again.
 */
internal suspend fun retryAfterDelay(
   error: ApplicationError,
    viewModel: MenuViewModel
) {
    delay(3000)
    viewModel.loadCart()
}
