/*
 * Finds the Activity behind a context and navigates that activity's nav host to the scanner
 * destination.
 */
package scanner

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.badrsystems.lahmetak.R
import navigation.NavControllerFinder

/**
 * Opens the QR code scanner screen on the activity's nav host.
 */
class HALauncher {
    /** Opens the scanner from [context], the activity a screen runs in or a wrapper of it (a Hilt fragment's context). */
    fun scanSomeThing(context: Context) {
        var activity = context
        // Unwraps ContextWrapper layers until an Activity appears. If the chain ends without one,
        // the safe cast yields null and nothing opens.
        while (activity !is Activity && activity is ContextWrapper) activity = activity.baseContext
        (activity as? Activity)?.let { NavControllerFinder.find(R.id.nav_host_activity, it).navigate(R.id.scannerFragment) }
    }
}
