/*
 * Forwards to android.util.Log at debug, warn and error levels under a tag the caller gives.
 */
package logging

import android.util.Log

/** Tagged logging to logcat. */
object Logger {
    /**
     * Writes at debug level whatever AppLogger's debug setting is, because AppLogger is not read
     * here.
     */
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}
