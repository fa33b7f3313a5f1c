/*
 * A Runnable built from the role holder, the media intents, the activity and its decor view; run
 * executes no statements, so posting it changes nothing on screen.
 */
package permissions

import android.app.Activity
import android.view.ViewGroup
import app.support.MultiRoleHolder

/**
 * Task posted to the activity's decor view once the media permissions are granted; in the
 * Zendesk Belvedere SDK it opens the image-stream popup over [decorView] for the granted
 * [mediaIntents]. That SDK is not part of this build, so running it shows nothing.
 */
class PermissionResultTask(
    holder: MultiRoleHolder,
    mediaIntents: ArrayList<Any?>?,
    activity: Activity,
    decorView: ViewGroup
) : Runnable {
    override fun run() {
    }
}
