/*
 * Gives the installation a lasting random id, kept in private preferences, and tags crash reports
 * with it.
 */
package com.elmerio.utils

import android.app.Activity
import android.content.Context
import io.sentry.Sentry
import io.sentry.protocol.User
import java.util.UUID

/**
 * This installation's lasting identity: a random id made on the first launch and kept in the
 * app's preferences, under which the crash reports of this device are filed.
 */
object DeviceIdentity {

    private const val PREFS = "device_identity"
    private const val KEY_ID = "installation_id"

    /** Makes the installation id on the first launch and files crash reports under it. */
    @JvmStatic
    fun init(activity: Activity) {
        val prefs = activity.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // Only the first launch finds no stored id; apply() writes the new one in the background,
        // and later launches read back the same value.
        val id = prefs.getString(KEY_ID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_ID, it).apply()
        }
        // Set on every init call, so each launch's crash reports carry the id.
        Sentry.setUser(User().apply { this.id = id })
    }
}
