/*
 * A suspend function written as a class. Invoking it with any coroutine scope moves the splash
 * fragment it holds along the navigation action that leads to the preview QR code screen.
 */
package splash

import com.badrsystems.lahmetak.R
import com.elmerio.features.splash.SplashFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * What the splash of a preview build does once the camera is allowed (CallbackDispatcher kind 5
 * launches it in the splash's scope): opens the QR code screen that picks the store to preview.
 * [completion] is the continuation the launch hands over; its callers pass null.
 */
class SplashPermissionTask(
    private val fragment: SplashFragment,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Navigation runs through the splash fragment's own navigateTo, using this action id.
        fragment.navigateTo(R.id.action_splashFragment_to_appPreviewQrCodeFragment)
    }
}
