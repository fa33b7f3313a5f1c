package app.setup.analytics

import app.update.InAppUpdate
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/**
 * Completes the update once it has been downloaded and unregisters the
 * update listener once it has been installed.
 */
class PlayUpdateListener(val manager: AppUpdateManager) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        // Every other status, including failure or cancellation, is ignored and leaves the
        // listener registered.
        when (state.installStatus()) {
            InstallStatus.DOWNLOADED -> manager.completeUpdate()
            // The listener removed is the one stored in InAppUpdate.updateListener.
            InstallStatus.INSTALLED -> manager.unregisterListener(InAppUpdate.updateListener)
        }
    }
}
