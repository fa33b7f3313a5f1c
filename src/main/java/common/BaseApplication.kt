/*
 * Owns the app-wide Dagger component, built from an ApplicationModule over this application and
 * returned by generatedComponent() to callers that cast it.
 */
package common

import android.app.Application
import app.di.ApplicationComponentImpl
import appmodule.ApplicationModule
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt's base of the application class: it owns the singleton component, ApplicationComponentImpl,
 * which every activity, fragment and view model component is built from.
 */
open class BaseApplication : Application(), GeneratedComponentManager<Any> {
    /**
     * Built on the first generatedComponent() call and reused after that.
     */
    private val componentManager = ApplicationComponentManager {
        ApplicationComponentImpl(ApplicationModule(this))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
