/*
 * Click handler for splash views: kind 0 logs the shared user out, and any other kind launches the
 * camera permission request.
 */
package splash

import android.view.View
import com.elmerio.features.splash.SplashFragment

class SplashClickHandler(
    private val fragment: SplashFragment,
    private val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> fragment.userShared.logout()
            else -> fragment.permissionLauncher.launch(fragment.cameraPermissions)
        }
    }
}
