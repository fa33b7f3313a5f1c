package appmodule

import android.content.Context

/**
 * The application context that the singleton component builds its preferences and stores from.
 */
class ApplicationModule(val context: Context)
