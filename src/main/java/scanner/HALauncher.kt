package scanner

import android.app.Activity
import android.content.Context
import com.badrsystems.lahmetak.R
import navigation.NavControllerFinder

/**
 * Opens the QR code scanner screen on the activity's nav host.
 */
class HALauncher {
    /** Opens the scanner from [context], the activity a screen runs in. */
    fun scanSomeThing(context: Context) {
        (context as? Activity)?.let { NavControllerFinder.find(R.id.nav_host_activity, it).navigate(R.id.scannerFragment) }
    }
}
