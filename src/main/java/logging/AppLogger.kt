/*
 * Holds one process-wide Config, replaced through configure and read through config. The
 * loggerConfig property builds a Config from the running Application.
 */
package logging

import android.app.Application
import android.content.pm.ApplicationInfo

/**
 * The app's log settings, set once at start before the crash reporter: the tag its lines go under
 * and whether debug lines are written (only in a debuggable build).
 */
object AppLogger {
    class Config(val tag: String, val debug: Boolean)

    /**
     * Until configure is called, the tag is "app" and debug lines are off.
     */
    var config = Config("app", false)
        private set

    /**
     * Each call replaces the whole config. The setter is private, so this is the only way to
     * change it.
     */
    fun configure(config: Config) {
        this.config = config
    }
}

/** This application's log settings: its package name as the tag, debug lines when debuggable. */
val Application.loggerConfig: AppLogger.Config
    get() = AppLogger.Config(packageName, applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
