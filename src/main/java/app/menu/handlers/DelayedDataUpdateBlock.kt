package app.menu.handlers

import com.elmerio.features.menuTheme.menu.MenuFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine the menu launches after a cart update: republishes the cart items after a short
 * delay (see [delayedDataUpdate]); [unused] is kept for the launch site's form.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DelayedDataUpdate(fragment: MenuFragment, unused: Any?): suspend CoroutineScope.() -> Unit =
    { delayedDataUpdate(fragment) }
