package com.elmerio.utils

import app.store.callbacks.CallbackDispatcher
import common.BaseApplication
import io.sentry.android.core.r0_2
import logging.AppLogger
import monitoring.SentryOptionsProvider

class AppConfig : BaseApplication() {

    /**
     * Logging is configured before the crash reporter starts, so output from its setup goes
     * through the configured logger.
     */
    override fun onCreate() {
        super.onCreate()
        AppLogger.configure(loggerConfig)
        val dispatcher = CallbackDispatcher(this, 15)
        r0_2.b(this, SentryOptionsProvider(), dispatcher)
    }
}
