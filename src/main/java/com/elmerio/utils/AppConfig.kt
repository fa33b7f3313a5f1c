/*
 * Prepares the application when its process starts: after the base setup it configures the logger,
 * initialises the shared styles with this context, then starts Sentry with a callback dispatcher
 * built on this application.
 */
package com.elmerio.utils

import app.di.AppStyles
import app.store.callbacks.CallbackDispatcher
import common.BaseApplication
import io.sentry.android.core.SentryAndroid
import logging.AppLogger
import logging.loggerConfig
import io.sentry.android.core.AndroidLogger as SentryOptionsProvider

class AppConfig : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        AppLogger.configure(loggerConfig)
        AppStyles.init(this)
        val dispatcher = CallbackDispatcher(this, 15)
        SentryAndroid.init(this, SentryOptionsProvider(), dispatcher)
    }
}
