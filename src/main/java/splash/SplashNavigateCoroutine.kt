/*
 * Waits two seconds, then launches the fragment's camera permission request.
 */
package splash

import com.elmerio.features.splash.SplashFragment
import kotlinx.coroutines.delay

suspend fun splashNavigateCoroutine(fragment: SplashFragment) {
    delay(2000)
    fragment.permissionLauncher.launch(fragment.cameraPermissions)
}
